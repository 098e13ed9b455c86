/*
 * Holds the view a screen attaches for subclasses to use: attachView keeps only the view and
 * detachView resets it to null.
 */
package com.dorvobex.user.ui.base;

import android.app.Activity;

public abstract class BasePresenter<T> {
    public T view;

    public void attachView(T view, Activity activity){
        this.view = view;
    }
    public void detachView(){
        this.view = null;
    }
}
