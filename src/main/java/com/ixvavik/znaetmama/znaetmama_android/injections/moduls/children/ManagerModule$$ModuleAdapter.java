/*
 * Lets the graph create ManagerModule itself and register it as a module that may inject
 * PaymentActivity, while adding no bindings of its own.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.children;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A <pre>{@code ModuleAdapter}</pre> for {@link ManagerModule}.
 */
public final class ManagerModule$$ModuleAdapter extends ModuleAdapter<ManagerModule> {
  private static final String[] INJECTS = { "members/com.ixvavik.znaetmama.znaetmama_android.view.payment.PaymentActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {  };

  public ManagerModule$$ModuleAdapter() {
    super(ManagerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public ManagerModule newModule() {
    // The module has a no-argument constructor, so the graph can build it without a caller passing
    // an instance in.
    return new ManagerModule();
  }

  @Override
  public void getBindings(BindingsGroup map, ManagerModule module) {
    // Provides nothing: the account and managers come from AppModule.
  }
}
