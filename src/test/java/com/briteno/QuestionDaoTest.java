/*
 * Runs QuestionDao queries against the question database. The tests cover paging by specialty and
 * by keyword, single lookups and their neighbours, the favourite and unlock flags, and the error
 * raised when the database file is missing.
 */
package com.briteno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.SQLException;
import android.os.Environment;

import com.briteno.dao.QuestionDao;
import com.briteno.entity.Category;
import com.briteno.entity.Question;
import com.briteno.utils.DbUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class QuestionDaoTest {

    private QuestionDao dao;

    @Before
    public void setUp() {
        // The database file sits on external storage, so the card is reported mounted before the
        // DAO is fetched.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        dao = QuestionDao.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void pagingOffsetsAndCounts() {
        // The arguments are specialty, offset and page size: offset 20 into specialty 1's 25
        // questions leaves 5, starting at _id 21.
        ArrayList<Question> second = dao.getQuestionListBySIDFenYe(1, 20, 20);
        assertEquals(5, second.size());
        assertEquals(21, second.get(0).get_id());
        assertEquals(20, dao.getQuestionListBySIDFenYe(1, 0, 20).size());
        assertEquals(25, dao.getQuestionListBySID(1).size());
        assertEquals(25, dao.getQuestionCountBySid(1));
        // An unknown specialty counts 0 rather than failing.
        assertEquals(0, dao.getQuestionCountBySid(99));
        ArrayList<Category> nei = dao.getSpecialtyWithCountByDidsList(3);
        assertEquals(3, nei.size());
        // The second 内科 specialty has 4 questions.
        assertEquals(4, nei.get(1).getCount());
        assertEquals(3, dao.getDepartmentList().size());
    }

    @Test
    public void singleQuestionLookups() {
        assertEquals("心血管内科", dao.getSpecialtyByDidsList(3).get(0).getStitle());
        assertEquals(6, dao.getNextQuestionByCurrentIndex(5).get_id());
        assertEquals(4, dao.getPreQuestionByCurrentIndex(5).get_id());
        // Question 1 has no predecessor, and an unknown id gives null rather than an exception.
        assertNull(dao.getPreQuestionByCurrentIndex(1));
        assertTrue(dao.getQuestionByID(1).getTopic().contains("高血压"));
        assertNull(dao.getQuestionByID(999));
    }

    @Test
    public void keywordSearchMatchesTopicOrAnswer() {
        // 洋地黄 stands in one topic and in another question's answer
        assertEquals(2, dao.getQuestionListByKeyWordFenYe(0, 20, "洋地黄").size());
        // Offset 1 skips one of the two matches.
        assertEquals(1, dao.getQuestionListByKeyWordFenYe(1, 20, "洋地黄").size());
        assertEquals(1, dao.getQuestionListByKeyWord("洋地黄").size());
        assertEquals(0, dao.getQuestionListByKeyWordFenYe(0, 20, "无此关键词").size());
    }

    @Test
    public void favouriteAndUnlockFlags() {
        Question q = dao.getQuestionByID(3);
        assertFalse(dao.isFav(q));
        // isFav and the favourites page reflect setFav and setUnFav at once, and the test undoes
        // its own change.
        dao.setFav(q);
        assertTrue(dao.isFav(q));
        assertEquals(3, dao.getQuestionListByFavFenYe(0, 20).get(0).get_id());
        assertEquals(0, dao.getQuestionListByFavFenYe(20, 20).size());
        dao.setUnFav(q);
        assertFalse(dao.isFav(q));
        assertEquals(0, dao.getQuestionListByFavFenYe(0, 20).size());

        // Row 2 of department 3 is locked with flag 1 until setUnFlag clears it.
        Category locked = dao.getSpecialtyByDidsList(3).get(2);
        assertEquals(1, locked.getFlag());
        dao.setUnFlag(locked);
        assertEquals(0, dao.getSpecialtyByDidsList(3).get(2).getFlag());
    }

    @Test(expected = SQLException.class)
    public void openingAMissingDatabaseFails() {
        // Deleting medical/v1/Medicine.sqlite from external storage makes opening the database
        // throw SQLException.
        new File(Environment.getExternalStorageDirectory(), "medical/v1/Medicine.sqlite").delete();
        new DbUtils(RuntimeEnvironment.getApplication()).openDataBase();
    }
}
