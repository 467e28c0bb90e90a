/*
 * Contract for an in-memory operator list: read it, append one operator, or empty it.
 */
package com.ixvavik.znaetmama.znaetmama_android.classes.operator;

import java.util.List;

public interface IOperatorManager {
    List<Operator> getOperatorList();
    void addOperator(Operator operator);
    void clearList();
}
