package com.ixvavik.znaetmama.znaetmama_android.classes.codes;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps codes in insertion order in an ArrayList.
 */
public class CodeManager implements ICodeManager {
    private Application mApplication;
    private List<Code> mList;

    public CodeManager(Application application) {
        mApplication = application;
        mList = new ArrayList<>();
    }

    @Override
    public List<Code> getCodeList() {
        // The live list, not a copy.
        return mList;
    }

    @Override
    public void addCode(Code code) {
        mList.add(code);
    }

    @Override
    public void clearList() {
        mList.clear();
    }
}
