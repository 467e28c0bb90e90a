/*
 * Single-method callback that receives a SwipeMenu to configure.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.components.swipelistview;

public interface SwipeMenuCreator {

	void create(SwipeMenu menu);
}
