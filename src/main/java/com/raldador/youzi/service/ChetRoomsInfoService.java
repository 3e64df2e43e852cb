package com.raldador.youzi.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.raldador.youzi.bean.ChetRoomsIdMap;
import com.raldador.youzi.bean.ChetRoomsInfo;
import com.raldador.youzi.http.HttpMethods;
import com.raldador.youzi.http.subscribers.ProgressSubscriber;
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener;
import com.raldador.youzi.util.RxBus;
import com.tencent.mmkv.MMKV;

import java.util.Map;

/**
 * While it runs, asks every 10 s for the chat rooms' unread and @ counts since each room was last
 * read (MMKV "ChetRoomsIdMap"), and posts them on RxBus.
 */
public class ChetRoomsInfoService extends Service {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            ChetRoomsIdMap rooms = MMKV.defaultMMKV().decodeParcelable("ChetRoomsIdMap", ChetRoomsIdMap.class);
            StringBuilder readTimes = new StringBuilder();
            if (rooms != null && rooms.getRoomsIdMap() != null) {
                for (Map.Entry<Integer, Long> room : rooms.getRoomsIdMap().entrySet()) {
                    readTimes.append(room.getKey()).append(':').append(room.getValue()).append(',');
                }
            }
            HttpMethods.getInstance(6).getChetRoomsInfo(readTimes.toString(), new ProgressSubscriber<>(ChetRoomsInfoService.this,
                    new SubscriberOnNextListener<ChetRoomsInfo>() {
                        @Override
                        public void onNext(ChetRoomsInfo info) {
                            if (info != null) {
                                RxBus.getDefault().post(info);
                            }
                        }
                    }, false, false));
            handler.postDelayed(this, 10_000);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handler.removeCallbacks(poll);
        handler.post(poll);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(poll);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
