/*
 * Keeps open activities in one shared list so that one call can close them all. getActivityTools
 * makes the instance on first use and returns it after that. Activities join with addApp and leave
 * with delectApp. clear finishes each registered activity, sets every section slot in MyData to
 * null, then ends the process with System.exit(0).
 */
package com.evberio.util;

import android.app.Activity;

import com.evberio.data.MyData;

import java.util.ArrayList;

public class ActivityTools {
    /**
     * Keeps insertion order and allows duplicates, so an activity added twice is finished twice by
     * clear.
     */
    private ArrayList<Activity> appList = new ArrayList<Activity>();
    public static ActivityTools appTools;

    private ActivityTools() {

    }

    /**
     * Creates the instance on the first call; the private constructor makes this the only way to
     * get one.
     */
    public static  ActivityTools getActivityTools(){
        if (appTools==null){
            appTools=new ActivityTools();
        }
        return appTools;
    }
    public void addApp(Activity app) {
        appList.add(app);
    }

    /**
     * Removes only the first matching entry; an activity that was never added leaves the list
     * unchanged.
     */
    public void delectApp(Activity app) {
        appList.remove(app);
    }

    public void clear() {
        if (appList != null) {
            for (int i = 0; i < appList.size(); i++) {
                // Null entries are skipped rather than finished.
                if (appList.get(i) != null) {
                    appList.get(i).finish();
                }
            }
        }

        // Only the section slots are reset here; abouts and about keep their values.
        MyData.bencao_jianjie = null;
        //草部（一）
        MyData.bencao_caobu1 = null;
        MyData.bencao_caobu1s = null;

        //草部（二）
        MyData.bencao_caobu2 = null;
        MyData.bencao_caobu2s = null;

        //草部（三）
        MyData.bencao_caobu3 = null;
        MyData.bencao_caobu3s = null;

        //木部
        MyData.bencao_mubu = null;
        MyData.bencao_mubus = null;

        //土部
        MyData.bencao_tubu = null;
        MyData.bencao_tubus = null;

        //火部
        MyData.bencao_huobu = null;
        MyData.bencao_huobus = null;

        //谷部
        MyData.bencao_gubu = null;
        MyData.bencao_gubus = null;

        //果部
        MyData.bencao_guobu = null;
        MyData.bencao_guobus = null;

        //鳞部
        MyData.bencao_linbu = null;
        MyData.bencao_linbus = null;

        //兽部
        MyData.bencao_shoubu = null;
        MyData.bencao_shoubus = null;

        //禽部
        MyData.bencao_qinbu = null;
        MyData.bencao_qinbus = null;

        //虫部
        MyData.bencao_chongbu = null;
        MyData.bencao_chongbus = null;

        //介部
        MyData.bencao_jiebu = null;
        MyData.bencao_jiebus = null;

        //菜部
        MyData.bencao_caibu = null;
        MyData.bencao_caibus = null;

        //水部
        MyData.bencao_shuibu = null;
        MyData.bencao_shuibus = null;

        //人部
        MyData.bencao_renbu = null;
        MyData.bencao_renbus = null;

        //金石部
        MyData.bencao_jinshibu = null;
        MyData.bencao_jinshibus = null;
        System.exit(0);
        appList.clear();
    }
}
