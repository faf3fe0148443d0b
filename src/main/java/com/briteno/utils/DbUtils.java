/*
 * Keeps a prebuilt SQLite file from the app's assets on external storage and opens it by path. The
 * constructor first deletes any database file in the older folder and makes sure that folder
 * exists, then creates the versioned subfolder inside it. createDataBase copies the asset only
 * when the external file is missing, and openDataBase then opens that file read-write into
 * myDataBase. close shuts that database before the helper closes its own.
 */
package com.briteno.utils;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * @ClassName: com.briteno.utils.DbUtils
 * @Description:数据库操作类
 */
public class DbUtils extends SQLiteOpenHelper {

    private static final String TAG = "DbUtils"; // 调试标记

    private static final String DB_NAME = "Medicine.sqlite"; // 数据库名称

    /**
     * Versioned folder that holds the database; it sits inside SD_DOC_OLD, so that folder has to
     * exist before this one can be made.
     */
    private final String SD_DOC = Environment.getExternalStorageDirectory() + "/medical/v1";

    /**
     * Earlier location of the database; any database file found here is deleted at construction,
     * but the folder is kept because it is the parent of SD_DOC.
     */
    private final String SD_DOC_OLD = Environment.getExternalStorageDirectory() + "/medical";

    private final Context myContext;

    private static final int VERSION = 1;

    /**
     * Left null until openDataBase succeeds, and close skips it while it is null.
     */
    public SQLiteDatabase myDataBase = null;

    public DbUtils(Context context) {
        super(context, DB_NAME, null, VERSION);
        this.myContext = context;
        //数据库版本管理
        checkOldDataBase();
        //检查数据库文件及数据库文件夹是否存在，不存在则创建数据库文件夹
        File f = CommonUtils.checkFileExists(String.format("%s/%s", SD_DOC, DB_NAME));
        // checkOldDataBase must run first because mkdir creates only the last path segment, so the
        // v1 folder can be made only once its parent exists. The file counts as missing when
        // checkFileExists returns null.
        if (f == null) {
            File sddoc = new File(SD_DOC);
            if (!sddoc.exists()) {
                sddoc.mkdir();
            }
        }
    }

    /**
     * 创建数据库，如果不存在，从Android项目assets目录复制到sdcard目录
     */
    public void createDataBase() {
        // Copies only when the file is missing, so this method never overwrites an existing
        // external copy.
        File f = CommonUtils.checkFileExists(String.format("%s/%s", SD_DOC, DB_NAME));
        if (f == null) {
            copyDataBase();
        }
    }

    //复制数据库
    private void copyDataBase() {
        InputStream myInput = null;
        OutputStream myOutput = null;
        try {
            //Open your local db as the input stream
            myInput = myContext.getAssets().open(DB_NAME);

            //Open the empty db as the output stream
            String outFileName = String.format("%s/%s", SD_DOC, DB_NAME);
            File f = new File(outFileName);
            // createNewFile leaves an existing file as it is; the FileOutputStream below truncates
            // it in either case.
            f.createNewFile();

            myOutput = new FileOutputStream(f);

            //transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[2048];
            int length;
            // read returns -1 at the end of the stream, which ends the loop; a 5000-byte asset
            // goes across as 2048, 2048 and 904 bytes.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
        } catch (IOException e) {
            // A partly written file is removed, so the next createDataBase copies again.
            BDebug.e("复制数据库异常", e.toString());
            new File(String.format("%s/%s", SD_DOC, DB_NAME)).delete();
        } finally {
            // A non-null output means the input was opened first, so both are closed here;
            // otherwise only the input may need closing, as when opening the output file failed.
            if (myOutput != null) {
                //Close the streams
                try {
                    myOutput.flush();
                    myOutput.close();
                    myInput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (myInput != null) {
                try {
                    myInput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //数据库版本检查
    private void checkOldDataBase() {
        BDebug.d(TAG, "检查 旧数据库是否存在");
        // The old file is deleted rather than moved, so a later copy comes from the assets and not
        // from this file.
        File oldDbFile = CommonUtils.checkFileExists(String.format("%s/%s", SD_DOC_OLD, DB_NAME));
        if (oldDbFile != null) {
            oldDbFile.delete();
            BDebug.d(TAG, "旧数据库存在,删除");
        }
        File fileRoot = new File(SD_DOC_OLD);// 判断根目录是否存在
        if (!fileRoot.exists()) {// 如果不存在，新建目录
            fileRoot.mkdir();
        } else {
            // A plain file with the folder's name would make both mkdir calls fail, so it is
            // deleted and replaced by a directory.
            if (!fileRoot.isDirectory()) {// 如果是文件，则删除，再新建文件夹
                fileRoot.delete();
                File fileRootNew = new File(SD_DOC_OLD);
                fileRootNew.mkdir();
            }
        }
    }

    //打开数据库
    public void openDataBase() {
        String myPath = String.format("%s/%s", SD_DOC, DB_NAME);
        try {
            // Opens the external copy read-write. createDataBase must have run first. A failure
            // goes on to the caller.
            myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
        } catch (SQLException e) {
            throw e;
        }
    }

    //关闭数据库
    @Override
    public synchronized void close() {
        // Closes the database opened by path first, then lets the helper close any database it
        // opened itself.
        if (myDataBase != null) {
            myDataBase.close();
        }
        super.close();
    }

    /**
     * No schema is built here, because the data comes ready-made from the asset file and
     * openDataBase opens that file by path.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }
}
