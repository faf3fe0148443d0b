/*
 * Reads and updates a SQLite question bank: Question rows by id, sid, favourite mark or keyword,
 * Department rows, and Specialty rows mapped to Category. Every public method builds its own
 * DbUtils, calls createDataBase then openDataBase, and runs one statement through myDataBase. It
 * closes the cursor and the helper before returning, so no connection is held between calls. Each
 * query method repeats the same six-column row-to-Question mapping. A single static instance is
 * reused, including by FavouriteTask for its background writes.
 */
package com.briteno.dao;

import android.content.Context;
import android.database.Cursor;

import com.briteno.entity.Category;
import com.briteno.entity.Department;
import com.briteno.entity.Question;
import com.briteno.utils.DbUtils;

import java.util.ArrayList;

public class QuestionDao {
	private Context mContext;
	/**
	 * Lazily created singleton, and the first Context passed to getInstance is kept for every
	 * later call.
	 */
	private static QuestionDao instance;

	private QuestionDao(Context context) {
		mContext = context;
	}

	public static QuestionDao getInstance(Context context) {
		if (instance == null) {
			instance = new QuestionDao(context);
		}
		return instance;
	}

	public Question getNextQuestionByCurrentIndex(int currentIndex) {
		String sqlstr = "SELECT * FROM Question WHERE _id=?";
		Question que = null;

		// Each call opens a fresh helper in the order createDataBase then openDataBase, and every
		// method below repeats this order.
		DbUtils db = new DbUtils(mContext);
		db.createDataBase();
		db.openDataBase();

		// Looks up the row whose _id is one past currentIndex, e.g. currentIndex 5 fetches _id 6.
		// Past the last id, or at a gap in _id values, the result is null rather than the next
		// existing row.
		Cursor cur = db.myDataBase.rawQuery(sqlstr, new String[] { String.valueOf(currentIndex + 1) });

		// On a fresh cursor moveToNext lands on the first row, and only that row is used.
		if (cur.moveToNext()) {
			que = new Question();
			que.set_id(cur.getInt(cur.getColumnIndex("_id")));
			que.setAnswer(cur.getString(cur.getColumnIndex("answer")));
			que.setFavorite(cur.getInt(cur.getColumnIndex("favorite")));
			que.setRemark(cur.getString(cur.getColumnIndex("remark")));
			que.setSid(cur.getInt(cur.getColumnIndex("sid")));
			que.setTopic(cur.getString(cur.getColumnIndex("topic")));

		}
		cur.close();
		db.close();
		return que;
	}
	
	public Question getPreQuestionByCurrentIndex(int currentIndex) {
		String sqlstr = "SELECT * FROM Question WHERE _id=?";
		Question que = null;

		DbUtils db = new DbUtils(mContext);
		db.createDataBase();
		db.openDataBase();

		// currentIndex 5 fetches _id 4. currentIndex 1 asks for _id 0, which gives null unless
		// such a row exists.
		Cursor cur = db.myDataBase.rawQuery(sqlstr, new String[] { String.valueOf(currentIndex - 1) });

		if (cur.moveToNext()) {
			que = new Question();
			que.set_id(cur.getInt(cur.getColumnIndex("_id")));
			que.setAnswer(cur.getString(cur.getColumnIndex("answer")));
			que.setFavorite(cur.getInt(cur.getColumnIndex("favorite")));
			que.setRemark(cur.getString(cur.getColumnIndex("remark")));
			que.setSid(cur.getInt(cur.getColumnIndex("sid")));
			que.setTopic(cur.getString(cur.getColumnIndex("topic")));

		}
		cur.close();
		db.close();
		return que;
	}

	/**
	 * Returns null when no row has this _id.
	 */
	public Question getQuestionByID(int id) {
		String sqlstr = "SELECT * FROM Question WHERE _id=?";
		Question que = null;

		DbUtils db = new DbUtils(mContext);
		db.createDataBase();
		db.openDataBase();

		Cursor cur = db.myDataBase.rawQuery(sqlstr, new String[] { String.valueOf(id) });

		if (cur.moveToNext()) {
			que = new Question();
			que.set_id(cur.getInt(cur.getColumnIndex("_id")));
			que.setAnswer(cur.getString(cur.getColumnIndex("answer")));
			que.setFavorite(cur.getInt(cur.getColumnIndex("favorite")));
			que.setRemark(cur.getString(cur.getColumnIndex("remark")));
			que.setSid(cur.getInt(cur.getColumnIndex("sid")));
			que.setTopic(cur.getString(cur.getColumnIndex("topic")));

		}
		cur.close();
		db.close();
		return que;
	}

	/**
	 * Returns every question with the given sid in one list, or an empty list if there are none.
	 */
	public ArrayList<Question> getQuestionListBySID(int sid) {
		String sqlstr = "SELECT * FROM Question WHERE sid=?";

		ArrayList<Question> list = new ArrayList<Question>();

		DbUtils db = new DbUtils(mContext);
		db.createDataBase();
		db.openDataBase();

		Cursor cur = db.myDataBase.rawQuery(sqlstr, new String[] { String.valueOf(sid) });

		while (cur.moveToNext()) {
			Question q = new Question();
			q.set_id(cur.getInt(cur.getColumnIndex("_id")));
			q.setAnswer(cur.getString(cur.getColumnIndex("answer")));
			q.setFavorite(cur.getInt(cur.getColumnIndex("favorite")));
			q.setRemark(cur.getString(cur.getColumnIndex("remark")));
			q.setSid(cur.getInt(cur.getColumnIndex("sid")));
			q.setTopic(cur.getString(cur.getColumnIndex("topic")));

			list.add(q);
		}
		cur.close();
		db.close();
		return list;
	}

	public ArrayList<Question> getQuestionListBySIDFenYe(int sid, int index, int count) {
		// Limit takes count and Offset takes index, so index is a row offset, not a page number.
		// For example, index 40 with count 20 returns the 41st to 60th matching rows. No ORDER BY
		// is given, so paging follows the order SQLite returns rows in.
		String sqlstr = "SELECT * FROM Question WHERE sid=?  Limit ? Offset ?";
		ArrayList<Question> list = new ArrayList<Question>();
		DbUtils db = new DbUtils(mContext);
		db.createDataBase();
		db.openDataBase();
		// Arguments are bound in placeholder order: sid, then count, then index.
		Cursor cur = db.myDataBase.rawQuery(sqlstr, new String[] { String.valueOf(sid), String.valueOf(count),String.valueOf(index) });

		while (cur.moveToNext()) {
			Question q = new Question();
			q.set_id(cur.getInt(cur.getColumnIndex("_id")));
			q.setAnswer(cur.getString(cur.getColumnIndex("answer")));
			q.setFavorite(cur.getInt(cur.getColumnIndex("favorite")));
			q.setRemark(cur.getString(cur.getColumnIndex("remark")));
			q.setSid(cur.getInt(cur.getColumnIndex("sid")));
			q.setTopic(cur.getString(cur.getColumnIndex("topic")));

			list.add(q);
		}
		cur.close();
		db.close();
		// Console trace of the query and the row count, with no effect on the returned list.
		System.out.println("SELECT * FROM Question WHERE sid=" + sid +"  Limit "+ count +" Offset "+ index);
		System.out.println("获取数据数量："+list.size());
		return list;
	}

	public ArrayList<Question> getQuestionListByFavFenYe(int index, int count) {
		// Only rows with favorite exactly 1 count as favourites, which is the value setFav writes
		// and isFav tests for.
		String sqlstr = "SELECT * FROM Question WHERE favorite=1  Limit ? Offset ?";
		ArrayList<Question> list = new ArrayList<Question>();
		DbUtils db = new DbUtils(mContext);
		db.createDataBase();
		db.openDataBase();
		Cursor cur = db.myDataBase.rawQuery(sqlstr, new String[] { String.valueOf(count),String.valueOf(index) });

		while (cur.moveToNext()) {
			Question q = new Question();
			q.set_id(cur.getInt(cur.getColumnIndex("_id")));
			q.setAnswer(cur.getString(cur.getColumnIndex("answer")));
			q.setFavorite(cur.getInt(cur.getColumnIndex("favorite")));
			q.setRemark(cur.getString(cur.getColumnIndex("remark")));
			q.setSid(cur.getInt(cur.getColumnIndex("sid")));
			q.setTopic(cur.getString(cur.getColumnIndex("topic")));

			list.add(q);
		}
		cur.close();
		db.close();
		return list;
	}

	public ArrayList<Question> getQuestionListByKeyWordFenYe(int index, int count, String keyword) {
        String sqlstr = "SELECT * FROM Question WHERE topic like ? or answer like ?  Limit ? Offset ?";
		// The keyword is wrapped as %keyword%, so it matches anywhere in topic or answer. Any % or
		// _ inside it acts as a LIKE wildcard. An empty keyword matches every row with a non-null
		// topic or answer.
		String pattern = "%" + keyword + "%";
		ArrayList<Question> list = new ArrayList<Question>();
		DbUtils db = new DbUtils(mContext);
		db.createDataBase();
		db.openDataBase();
		
		// The same pattern fills both LIKE placeholders, followed by count and index as in the
		// other paged queries.
		Cursor cur = db.myDataBase.rawQuery(sqlstr, new String[] { pattern, pattern, String.valueOf(count), String.valueOf(index) });
		
		while (cur.moveToNext()) {
			Question q = new Question();
			q.set_id(cur.getInt(cur.getColumnIndex("_id")));
			q.setAnswer(cur.getString(cur.getColumnIndex("answer")));
			q.setFavorite(cur.getInt(cur.getColumnIndex("favorite")));
			q.setRemark(cur.getString(cur.getColumnIndex("remark")));
			q.setSid(cur.getInt(cur.getColumnIndex("sid")));
			q.setTopic(cur.getString(cur.getColumnIndex("topic")));

			list.add(q);
		}
		cur.close();
		db.close();
		return list;
	}

	public ArrayList<Question> getQuestionListByKeyWord(String keyWord) {
		// Unpaged and searches topic only, unlike the paged keyword search, which also matches
		// answer.
		String sqlstr = "SELECT * FROM Question WHERE topic like ?";

		ArrayList<Question> list = new ArrayList<Question>();

		DbUtils db = new DbUtils(mContext);
		db.createDataBase();
		db.openDataBase();

		Cursor cur = db.myDataBase.rawQuery(sqlstr, new String[] { "%" + keyWord + "%" });

		while (cur.moveToNext()) {
			Question q = new Question();
			q.set_id(cur.getInt(cur.getColumnIndex("_id")));
			q.setAnswer(cur.getString(cur.getColumnIndex("answer")));
			q.setFavorite(cur.getInt(cur.getColumnIndex("favorite")));
			q.setRemark(cur.getString(cur.getColumnIndex("remark")));
			q.setSid(cur.getInt(cur.getColumnIndex("sid")));
			q.setTopic(cur.getString(cur.getColumnIndex("topic")));

			list.add(q);
		}
		cur.close();
		db.close();
		return list;
	}

	public ArrayList<Department> getDepartmentList() {
		String sqlstr = "SELECT * FROM Department";

		ArrayList<Department> list = new ArrayList<Department>();

		DbUtils db = new DbUtils(mContext);
		db.createDataBase();
		db.openDataBase();

		// The query has no placeholders, so the selection arguments are null.
		Cursor cur = db.myDataBase.rawQuery(sqlstr, null);

		while (cur.moveToNext()) {
			Department de = new Department();
			de.set_id(cur.getInt(cur.getColumnIndex("_id")));
			de.setDtitle(cur.getString(cur.getColumnIndex("dtitle")));
			de.setType(cur.getInt(cur.getColumnIndex("type")));

			list.add(de);
		}
		cur.close();
		db.close();
		return list;
	}

	public ArrayList<Category> getSpecialtyByDidsList(int did) {
		// Maps each Specialty row to a Category, leaving count unset.
		String sqlstr = "SELECT * FROM Specialty WHERE did=?";

		ArrayList<Category> list = new ArrayList<Category>();

		DbUtils db = new DbUtils(mContext);
		db.createDataBase();
		db.openDataBase();

		Cursor cur = db.myDataBase.rawQuery(sqlstr, new String[] { String.valueOf(did) });
		while (cur.moveToNext()) {
			Category de = new Category();
			de.set_id(cur.getInt(cur.getColumnIndex("_id")));
			de.setDid(cur.getInt(cur.getColumnIndex("did")));
			de.setStitle(cur.getString(cur.getColumnIndex("stitle")));
			de.setFlag(cur.getInt(cur.getColumnIndex("flag")));
			list.add(de);
		}
		cur.close();
		db.close();
		return list;
	}

	public ArrayList<Category> getSpecialtyWithCountByDidsList(int did) {
		// Copies each Category from getSpecialtyByDidsList into a new one and adds its question
		// count. Each count is a separate query that opens the database again, so n specialties
		// cost n+1 database opens.
		ArrayList<Category> list = new ArrayList<Category>();		
		ArrayList<Category> slist = getSpecialtyByDidsList(did);
		for (Category specialty : slist) {
			Category swc = new Category();
			swc.set_id(specialty.get_id());
			swc.setCount(getQuestionCountBySid(specialty.get_id()));
			swc.setDid(specialty.getDid());
			swc.setStitle(specialty.getStitle());
			swc.setFlag(specialty.getFlag());
			list.add(swc);
		}
		return list;
	}
	
	/**
	 * 判断单个话题（单个题目）是否是收藏的
	 * 
	 * @param q
	 */
	public boolean isFav(Question q) {
		String sqlstr = "SELECT favorite FROM Question where _id=?";
		int favorite = 0;

		DbUtils db = new DbUtils(mContext);
		db.createDataBase();
		db.openDataBase();		
		Cursor cur = db.myDataBase.rawQuery(sqlstr, new String[] { String.valueOf(q.get_id())});

		// Reads the single selected column at index 0. An unknown _id leaves favorite at 0, so the
		// method returns false.
		if (cur.moveToFirst()) {
			favorite = cur.getInt(0);
		}

		cur.close();
		db.close();
		return favorite == 1;
	}

	/**
	 * 把单个题目设为收藏
	 * 
	 * @param q
	 */
	public void setFav(Question q) {
		String sqlstr = "UPDATE Question SET favorite=1 WHERE _id=?";
		DbUtils db = new DbUtils(mContext);
		db.createDataBase();
		db.openDataBase();
		// An _id with no matching row updates nothing and raises no error.
		db.myDataBase.execSQL(sqlstr, new String[] { String.valueOf(q.get_id()) });
		db.close();
	}

	/**
	 * 把单个题目取消收藏
	 * 
	 * @param q
	 */
	public void setUnFav(Question q) {
		String sqlstr = "UPDATE Question SET favorite=0 WHERE _id=?";
		DbUtils db = new DbUtils(mContext);
		db.createDataBase();
		db.openDataBase();
		db.myDataBase.execSQL(sqlstr, new String[] { String.valueOf(q.get_id()) });
		db.close();
	}

	public void setUnFlag(Category q) {
		// Clears the Specialty flag for the given Category's _id, and no method here sets it back.
		String sqlstr = "UPDATE Specialty SET flag=0 WHERE _id=?";
		DbUtils db = new DbUtils(mContext);
		db.createDataBase();
		db.openDataBase();
		db.myDataBase.execSQL(sqlstr, new String[] { String.valueOf(q.get_id()) });
		db.close();
	}

	public int getQuestionCountBySid(int sid) {
		String sqlstr = "SELECT count(*) FROM Question WHERE sid=?";
		int count = 0;

		DbUtils db = new DbUtils(mContext);
		db.createDataBase();
		db.openDataBase();

		Cursor cur = db.myDataBase.rawQuery(sqlstr, new String[] { String.valueOf(sid) });

		// count(*) always yields one row, so an sid with no questions gives 0.
		if (cur.moveToFirst()) {
			count = cur.getInt(0);
		}
		cur.close();
		db.close();
		return count;
	}
}
