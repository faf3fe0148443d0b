/*
 * Runs a favourite or unfavourite write for one question off the main thread, then announces
 * success on the event bus. doInBackground picks the QuestionDao call by flag and returns an empty
 * string on success, or "ERROR" if the call threw. onPostExecute posts a PostEvent carrying the
 * same flag and the question id, but only for the empty result.
 */
package com.briteno.dao;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.briteno.entity.PostEvent;
import com.briteno.entity.Question;
import com.briteno.utils.BusUtils;

public class FavouriteTask extends AsyncTask<Void, Void, String> {
	Context mContext;
	Question question;
	// 100 marks the question as favourite, 101 removes the mark
	int flag;

	public FavouriteTask(Context context, int flag, Question question) {
		this.flag = flag;
		this.question = question;
		this.mContext = context;
	}

	

	@Override
	protected String doInBackground(Void... params) {

		String err="ERROR";
		try {
			// Any other flag writes nothing yet still returns an empty string, and onPostExecute
			// then posts no event either.
			if(100 == flag){
				QuestionDao.getInstance(mContext).setFav(question);
			}else if(101 == flag){

				QuestionDao.getInstance(mContext).setUnFav(question);
			}
			err="";
		} catch (Exception e) {
			 
		}
		
		return err;
	}

	@Override
	protected void onPostExecute(String ex) {
		
		if(TextUtils.isEmpty(ex)){

			if(100 == flag){
				BusUtils.getInstance().post(new PostEvent(100,question.get_id()));
			}else if(101 == flag){
				BusUtils.getInstance().post(new PostEvent(101,question.get_id()));
			}
		}
		
	}
}
