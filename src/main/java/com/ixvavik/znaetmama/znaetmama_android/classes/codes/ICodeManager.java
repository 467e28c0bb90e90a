package com.ixvavik.znaetmama.znaetmama_android.classes.codes;

import java.util.List;

/**
 * Holds a shared, in-memory list of country codes that callers fill with addCode and reset with
 * clearList.
 */
public interface ICodeManager {
    List<Code> getCodeList();
    void addCode(Code code);
    void clearList();
}
