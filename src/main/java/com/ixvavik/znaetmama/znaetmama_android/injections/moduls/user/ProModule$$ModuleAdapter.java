/*
 * Registers the three bindings of ProModule under fully qualified type names: the view, the
 * fragment manager and the presenter. The view and fragment-manager bindings return the objects
 * the module was built with. The presenter binding gets four dependency bindings from the linker
 * in attach and lists them in getDependencies. In get it resolves each one and calls
 * provideProPresenter. All three bindings share the one module instance passed to getBindings.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.user;

import android.support.v4.app.FragmentManager;

import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel;
import com.ixvavik.znaetmama.znaetmama_android.presenter.main.pro.IProPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.pro.IProView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A <pre>{@code ModuleAdapter}</pre> for {@link ProModule}.
 */
public final class ProModule$$ModuleAdapter extends ModuleAdapter<ProModule> {
  /**
   * Members-injection key: ProFragment is the class whose injectable fields this module may fill.
   */
  private static final String[] INJECTS = { "members/com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.pro.ProFragment" };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {  };

  public ProModule$$ModuleAdapter() {
    // overrides false, complete true, library false: every dependency must be resolvable, and
    // these bindings do not replace existing ones.
    super(ProModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, ProModule module) {
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.pro.IProView", new ProvideViewProvidesAdapter(module));
    // Putting the fragment manager in the graph under the support-library class name lets the
    // presenter binding request it like any other dependency, instead of reaching into the module.
    map.contributeProvidesBinding("android.support.v4.app.FragmentManager", new ProvideFragmentManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.presenter.main.pro.IProPresenter", new ProvideProPresenterProvidesAdapter(module));
  }

  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<IProView> implements Provider<IProView> {
    private final ProModule module;

    public ProvideViewProvidesAdapter(ProModule module) {
      // Not a singleton, so provideView runs on every request and returns the same stored view
      // each time.
      super("com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.pro.IProView", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.user.ProModule", "provideView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public IProView get() {
      return module.provideView();
    }
  }

  public static final class ProvideFragmentManagerProvidesAdapter extends ProvidesBinding<FragmentManager> implements Provider<FragmentManager> {
    private final ProModule module;

    public ProvideFragmentManagerProvidesAdapter(ProModule module) {
      // provideFragmentManager also runs per request and hands back whatever manager the module
      // was built with.
      super("android.support.v4.app.FragmentManager", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.user.ProModule", "provideFragmentManager");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public FragmentManager get() {
      return module.provideFragmentManager();
    }
  }

  public static final class ProvideProPresenterProvidesAdapter extends ProvidesBinding<IProPresenter> implements Provider<IProPresenter> {
    private final ProModule module;
    private Binding<IProView> view;
    private Binding<IUserAccount> user;
    private Binding<IAuthModel> authModel;
    private Binding<FragmentManager> fragmentManager;

    public ProvideProPresenterProvidesAdapter(ProModule module) {
      // Not a singleton, so each get builds a new ProPresenter.
      super("com.ixvavik.znaetmama.znaetmama_android.presenter.main.pro.IProPresenter", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.user.ProModule", "provideProPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // attach must finish before get. Until then all four fields are null. The FragmentManager
      // request resolves to the binding registered just above in getBindings.
      view = (Binding<IProView>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.pro.IProView", ProModule.class, getClass().getClassLoader());
      user = (Binding<IUserAccount>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount", ProModule.class, getClass().getClassLoader());
      authModel = (Binding<IAuthModel>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel", ProModule.class, getClass().getClassLoader());
      fragmentManager = (Binding<FragmentManager>) linker.requestBinding("android.support.v4.app.FragmentManager", ProModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // All four are constructor dependencies. Nothing goes into injectMembersBindings because the
      // presenter is not field-injected.
      getBindings.add(view);
      getBindings.add(user);
      getBindings.add(authModel);
      getBindings.add(fragmentManager);
    }

    @Override
    public IProPresenter get() {
      // The order of the four resolved values must match provideProPresenter's parameters: view,
      // account, auth model, fragment manager.
      return module.provideProPresenter(view.get(), user.get(), authModel.get(), fragmentManager.get());
    }
  }
}
