/*
 * Connects SupportModule to a Dagger 1 object graph without reflection. getBindings registers two
 * providers keyed by type name: one returns the module's stored view and one builds the presenter.
 * The presenter provider resolves its three dependencies through the linker in attach and reports
 * them in getDependencies so the graph can check them. Only then does get call the module method
 * with their current values. newModule is not overridden here, so whoever builds the graph has to
 * supply the SupportModule instance.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.user;

import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel;
import com.ixvavik.znaetmama.znaetmama_android.presenter.main.support.ISupportPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.support.ISupportView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A <pre>{@code ModuleAdapter}</pre> for {@link SupportModule}.
 */
public final class SupportModule$$ModuleAdapter extends ModuleAdapter<SupportModule> {
  /**
   * The "members/" key marks SupportFragment as a class whose fields this graph may inject.
   */
  private static final String[] INJECTS = { "members/com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.support.SupportFragment" };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {  };

  public SupportModule$$ModuleAdapter() {
    // The remaining arguments mean: no static injections, does not override other bindings, no
    // includes, complete, and not a library module.
    super(SupportModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, SupportModule module) {
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.support.ISupportView", new ProvideViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.presenter.main.support.ISupportPresenter", new ProvideSupportPresenterProvidesAdapter(module));
  }

  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<ISupportView> implements Provider<ISupportView> {
    private final SupportModule module;

    public ProvideViewProvidesAdapter(SupportModule module) {
      // The false flag makes the binding non-singleton, so each lookup calls provideView again;
      // the last two strings identify the providing module and method.
      super("com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.support.ISupportView", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.user.SupportModule", "provideView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public ISupportView get() {
      return module.provideView();
    }
  }

  public static final class ProvideSupportPresenterProvidesAdapter extends ProvidesBinding<ISupportPresenter> implements Provider<ISupportPresenter> {
    private final SupportModule module;
    private Binding<ISupportView> view;
    private Binding<IUserAccount> user;
    private Binding<IAuthModel> authModel;

    public ProvideSupportPresenterProvidesAdapter(SupportModule module) {
      super("com.ixvavik.znaetmama.znaetmama_android.presenter.main.support.ISupportPresenter", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.user.SupportModule", "provideSupportPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Each key must match the type-name string under which some module in the graph registered
      // that binding; a key that no module provides makes linking fail.
      view = (Binding<ISupportView>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.support.ISupportView", SupportModule.class, getClass().getClassLoader());
      user = (Binding<IUserAccount>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount", SupportModule.class, getClass().getClassLoader());
      authModel = (Binding<IAuthModel>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel", SupportModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Listing all three lets the graph link and validate them before get is called.
      getBindings.add(view);
      getBindings.add(user);
      getBindings.add(authModel);
    }

    @Override
    public ISupportPresenter get() {
      // Relies on attach having run, since before it the three fields are null. A fresh presenter
      // is built on every call.
      return module.provideSupportPresenter(view.get(), user.get(), authModel.get());
    }
  }
}
