/*
 * Registers ChildModule's two provider methods with a Dagger 1 object graph so that MainFragment
 * can be given an IMainView and an IMainPresenter. getBindings contributes one binding per method,
 * keyed by the fully qualified type name. The view binding returns the instance stored in the
 * module. The presenter binding must first be attached to a linker, which resolves the view, user
 * account, child model and child manager, before get() can call ChildModule.provideChildPresenter
 * with them.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.children;

import com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel;
import com.ixvavik.znaetmama.znaetmama_android.presenter.main.main.IMainPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.main.IMainView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A <pre>{@code ModuleAdapter}</pre> for {@link ChildModule}.
 */
public final class ChildModule$$ModuleAdapter extends ModuleAdapter<ChildModule> {
  /**
   * Only MainFragment is listed for members injection, matching the injects list of ChildModule.
   */
  private static final String[] INJECTS = { "members/com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.main.MainFragment" };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
    
  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {
    
  };

  public ChildModule$$ModuleAdapter() {
    // Not overriding, no included modules, declared complete and not a library, in line with
    // ChildModule's annotation.
    super(ChildModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*complete*/, false /*library*/);
  }

  @Override public void getBindings(BindingsGroup map, ChildModule module) {
    // The key strings must equal the fully qualified names of the provided types, since injection
    // requests are looked up by these exact strings.
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.main.IMainView", new ProvideViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.presenter.main.main.IMainPresenter", new ProvideChildPresenterProvidesAdapter(module));
  }

  /**
   * A binding for {@code @Provides com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.main.IMainView com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.main.IMainView ChildModule.provideView()}
   */
  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<IMainView> implements Provider<IMainView> {
    private final ChildModule module;

    public ProvideViewProvidesAdapter(ChildModule module) {
      // Marked non-singleton, but provideView always returns the same stored field, so repeated
      // calls yield one instance.
      super("com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.main.IMainView", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.children.ChildModule", "provideView");
      this.module = module;
      setLibrary(false);
    }

    @Override public IMainView get() {
      return module.provideView();
    }
  }

  /**
   * A binding for {@code @Provides com.ixvavik.znaetmama.znaetmama_android.presenter.main.main.IMainPresenter com.ixvavik.znaetmama.znaetmama_android.presenter.main.main.IMainPresenter ChildModule.provideChildPresenter(com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.main.IMainView, com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount, com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel, com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager)}
   */
  public static final class ProvideChildPresenterProvidesAdapter extends ProvidesBinding<IMainPresenter> implements Provider<IMainPresenter> {
    private final ChildModule module;
    /**
     * These fields are null until attach runs; calling get() first would throw a
     * NullPointerException.
     */
    private Binding<IMainView> view;
    private Binding<IUserAccount> user;
    private Binding<IChildModel> model;
    private Binding<IChildManager> manager;

    public ProvideChildPresenterProvidesAdapter(ChildModule module) {
      // Non-singleton, so every get() builds a new MainPresenter.
      super("com.ixvavik.znaetmama.znaetmama_android.presenter.main.main.IMainPresenter", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.children.ChildModule", "provideChildPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      // Only IMainView is bound by this module; IUserAccount, IChildModel and IChildManager have
      // to be found in the AppModule graph ChildModule is added to. Passing ChildModule.class as
      // the requester lets a missing binding be reported against this module.
      view = (Binding<IMainView>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.main.IMainView", ChildModule.class, getClass().getClassLoader());
      user = (Binding<IUserAccount>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount", ChildModule.class, getClass().getClassLoader());
      model = (Binding<IChildModel>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel", ChildModule.class, getClass().getClassLoader());
      manager = (Binding<IChildManager>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager", ChildModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Listing all four lets the graph validate the dependencies and detect cycles; nothing is
      // added for members injection because the presenter comes from a method call.
      getBindings.add(view);
      getBindings.add(user);
      getBindings.add(model);
      getBindings.add(manager);
    }

    @Override public IMainPresenter get() {
      // Values are passed in provideChildPresenter's parameter order: view, user account, child
      // model, child manager.
      return module.provideChildPresenter(view.get(), user.get(), model.get(), manager.get());
    }
  }
}
