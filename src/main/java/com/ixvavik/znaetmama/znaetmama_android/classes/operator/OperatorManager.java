/*
 * Keeps operators in an ArrayList that starts empty. addOperator appends in call order without
 * checking for duplicates or null, clearList removes every entry, and getOperatorList exposes the
 * live list.
 */
package com.ixvavik.znaetmama.znaetmama_android.classes.operator;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class OperatorManager implements IOperatorManager {
    private Application mApplication;
    private List<Operator> mList;

    public OperatorManager(Application application) {
        mApplication = application;
        mList = new ArrayList<>();
    }

    @Override
    public List<Operator> getOperatorList() {
        // Callers get the backing list itself, so edits through it change this manager's contents.
        return mList;
    }

    @Override
    public void addOperator(Operator operator) {
        mList.add(operator);
    }

    @Override
    public void clearList() {
        mList.clear();
    }

}
