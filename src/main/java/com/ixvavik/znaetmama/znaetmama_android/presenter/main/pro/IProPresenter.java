/*
 * Marker interface for the pro screen presenter; it declares no methods.
 */
package com.ixvavik.znaetmama.znaetmama_android.presenter.main.pro;

public interface IProPresenter {
}
