// Stand-in for AMap's Inputtips (search SDK): keyword suggestions from the place table, answered on the main thread.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.Places;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    /**
     * requestInputtipsAsyn: the tips reach the listener on the main thread with code 1000; under a
     * failing dorvobex.search, no list (null) with the error code.
     */
    public void requestInputtipsAsyn() {
        final int code = Places.answerCode();
        final List<Tip> tips = code == 1000 ? new ArrayList<Tip>() : null;
        if (tips != null) {
            for (Places.Place place : Places.search(query.keyword, query.city, query.cityLimit)) {
                tips.add(new Tip(place));
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetInputtips(tips, code);
                }
            }
        });
    }
}
