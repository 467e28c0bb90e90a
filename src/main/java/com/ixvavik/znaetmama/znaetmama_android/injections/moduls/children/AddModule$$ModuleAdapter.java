/*
 * Registers AddModule's three provider methods with a Dagger 1 object graph, so that AddActivity
 * can receive a FragmentManager, an IAddView and an IAddPresenter. getBindings hands the graph one
 * binding per provider method, keyed by the provided type's full name. The FragmentManager and
 * view bindings just return the objects the module was built with. The presenter binding needs
 * three steps in order: attach has the linker resolve its three dependencies, getDependencies
 * reports them, and only then can get() pass their values to AddModule.provideAddPresenter.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.children;

import android.support.v4.app.FragmentManager;

import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.presenter.add.IAddPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.add.IAddView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A <pre>{@code ModuleAdapter}</pre> for {@link AddModule}.
 */
public final class AddModule$$ModuleAdapter extends ModuleAdapter<AddModule> {
  /**
   * The "members/" key names AddActivity as the only class whose fields this module's graph may
   * inject; it mirrors the injects list on AddModule.
   */
  private static final String[] INJECTS = { "members/com.ixvavik.znaetmama.znaetmama_android.view.add.AddActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
    
  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {
    
  };

  public AddModule$$ModuleAdapter() {
    // The flags mirror AddModule's annotation: it does not override existing bindings, includes no
    // other modules, is declared complete and is not a library module, so its unused bindings are
    // not exempt from the graph's checks.
    super(AddModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*complete*/, false /*library*/);
  }

  @Override public void getBindings(BindingsGroup map, AddModule module) {
    // Each key is the fully qualified name of the provided type, and an injection point is matched
    // against this exact string, so a renamed or moved type has to be reflected here as well.
    map.contributeProvidesBinding("android.support.v4.app.FragmentManager", new ProvideFragmentManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.view.add.IAddView", new ProvideViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.presenter.add.IAddPresenter", new ProvideAddPresenterProvidesAdapter(module));
  }

  /**
   * A binding for {@code @Provides android.support.v4.app.FragmentManager android.support.v4.app.FragmentManager AddModule.provideFragmentManager()}
   */
  public static final class ProvideFragmentManagerProvidesAdapter extends ProvidesBinding<FragmentManager> implements Provider<FragmentManager> {
    private final AddModule module;

    public ProvideFragmentManagerProvidesAdapter(AddModule module) {
      // The false argument marks the binding as non-singleton, so every get() calls
      // provideFragmentManager again; that method always returns the same stored field. The module
      // class and method names identify where the binding comes from.
      super("android.support.v4.app.FragmentManager", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.children.AddModule", "provideFragmentManager");
      this.module = module;
      setLibrary(false);
    }

    @Override public FragmentManager get() {
      // Delegates straight to the module, so the result is whatever FragmentManager AddModule was
      // constructed with.
      return module.provideFragmentManager();
    }
  }

  /**
   * A binding for {@code @Provides com.ixvavik.znaetmama.znaetmama_android.view.add.IAddView com.ixvavik.znaetmama.znaetmama_android.view.add.IAddView AddModule.provideView()}
   */
  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<IAddView> implements Provider<IAddView> {
    private final AddModule module;

    public ProvideViewProvidesAdapter(AddModule module) {
      super("com.ixvavik.znaetmama.znaetmama_android.view.add.IAddView", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.children.AddModule", "provideView");
      this.module = module;
      setLibrary(false);
    }

    @Override public IAddView get() {
      // Returns the IAddView passed to AddModule's constructor; the presenter binding's view
      // dependency resolves to this same binding.
      return module.provideView();
    }
  }

  /**
   * A binding for {@code @Provides com.ixvavik.znaetmama.znaetmama_android.presenter.add.IAddPresenter com.ixvavik.znaetmama.znaetmama_android.presenter.add.IAddPresenter AddModule.provideAddPresenter(android.support.v4.app.FragmentManager, com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount, com.ixvavik.znaetmama.znaetmama_android.view.add.IAddView)}
   */
  public static final class ProvideAddPresenterProvidesAdapter extends ProvidesBinding<IAddPresenter> implements Provider<IAddPresenter> {
    private final AddModule module;
    /**
     * These three fields stay null until attach runs, so get() cannot be called before the binding
     * is linked.
     */
    private Binding<FragmentManager> fragmentManager;
    private Binding<IUserAccount> user;
    private Binding<IAddView> view;

    public ProvideAddPresenterProvidesAdapter(AddModule module) {
      // Not a singleton: every get() invokes provideAddPresenter and so produces a fresh
      // AddPresenter.
      super("com.ixvavik.znaetmama.znaetmama_android.presenter.add.IAddPresenter", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.children.AddModule", "provideAddPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      // FragmentManager and IAddView resolve to this module's own bindings, but IUserAccount is
      // not bound here, so the linker has to find it in the graph built from AppModule that this
      // module is added to. Passing AddModule.class as the requester lets a missing binding be
      // reported against this module.
      fragmentManager = (Binding<FragmentManager>) linker.requestBinding("android.support.v4.app.FragmentManager", AddModule.class, getClass().getClassLoader());
      user = (Binding<IUserAccount>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount", AddModule.class, getClass().getClassLoader());
      view = (Binding<IAddView>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.view.add.IAddView", AddModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Declaring all three lets the graph validate them and detect cycles; the members-injection
      // set stays empty because the presenter is built by a plain method call.
      getBindings.add(fragmentManager);
      getBindings.add(user);
      getBindings.add(view);
    }

    @Override public IAddPresenter get() {
      // Values are passed in provideAddPresenter's parameter order: fragment manager, user
      // account, view.
      return module.provideAddPresenter(fragmentManager.get(), user.get(), view.get());
    }
  }
}
