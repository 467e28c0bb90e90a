/*
 * Registers GsmModule's four providers and links the two presenters to their inputs. GsmPresenter
 * needs the account, list view, child manager and child model. GsmManualPresenter needs only the
 * FragmentManager, which this module supplies from the value given to its constructor. For each
 * presenter the graph calls attach to resolve the input bindings and getDependencies to report
 * them. It then calls get, which builds a new presenter each time because no binding here is
 * singleton.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.gsm;

import android.support.v4.app.FragmentManager;

import com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel;
import com.ixvavik.znaetmama.znaetmama_android.presenter.main.gsm.GsmManualPresenter;
import com.ixvavik.znaetmama.znaetmama_android.presenter.main.gsm.IGsmPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.gsm.IGsmListView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A <pre>{@code ModuleAdapter}</pre> for {@link GsmModule}.
 */
public final class GsmModule$$ModuleAdapter extends ModuleAdapter<GsmModule> {
  /**
   * GsmListFragment is the only class this module can members-inject.
   */
  private static final String[] INJECTS = { "members/com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.gsm.GsmListFragment" };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {  };

  public GsmModule$$ModuleAdapter() {
    super(GsmModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, GsmModule module) {
    // FragmentManager is bound by its support-library class name, so any binding in this graph
    // that asks for that type gets the manager held by this module.
    map.contributeProvidesBinding("android.support.v4.app.FragmentManager", new ProvideFragmentManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.gsm.IGsmListView", new ProvideViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.presenter.main.gsm.IGsmPresenter", new ProvideGsmPresenterProvidesAdapter(module));
    // GsmManualPresenter is keyed by its concrete class, not an interface, so a field must ask for
    // GsmManualPresenter itself to receive it.
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.presenter.main.gsm.GsmManualPresenter", new ProvideGsmManualPresenterProvidesAdapter(module));
  }

  public static final class ProvideFragmentManagerProvidesAdapter extends ProvidesBinding<FragmentManager> implements Provider<FragmentManager> {
    private final GsmModule module;

    public ProvideFragmentManagerProvidesAdapter(GsmModule module) {
      super("android.support.v4.app.FragmentManager", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.gsm.GsmModule", "provideFragmentManager");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public FragmentManager get() {
      // Returns the module's stored manager; although the binding is not singleton, every call
      // yields the same object.
      return module.provideFragmentManager();
    }
  }

  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<IGsmListView> implements Provider<IGsmListView> {
    private final GsmModule module;

    public ProvideViewProvidesAdapter(GsmModule module) {
      super("com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.gsm.IGsmListView", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.gsm.GsmModule", "provideView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public IGsmListView get() {
      return module.provideView();
    }
  }

  public static final class ProvideGsmPresenterProvidesAdapter extends ProvidesBinding<IGsmPresenter> implements Provider<IGsmPresenter> {
    private final GsmModule module;
    private Binding<IUserAccount> user;
    private Binding<IGsmListView> view;
    private Binding<IChildManager> manager;
    private Binding<IChildModel> model;

    public ProvideGsmPresenterProvidesAdapter(GsmModule module) {
      super("com.ixvavik.znaetmama.znaetmama_android.presenter.main.gsm.IGsmPresenter", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.gsm.GsmModule", "provideGsmPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // The account, child manager and model keys are not bound in this module, so the linker must
      // find them in the graph this module adds to.
      user = (Binding<IUserAccount>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount", GsmModule.class, getClass().getClassLoader());
      // Resolves to this module's own view binding.
      view = (Binding<IGsmListView>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.gsm.IGsmListView", GsmModule.class, getClass().getClassLoader());
      manager = (Binding<IChildManager>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager", GsmModule.class, getClass().getClassLoader());
      model = (Binding<IChildModel>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel", GsmModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // All four must be reported so graph validation links them; a missing one would leave its
      // field unlinked when get runs.
      getBindings.add(user);
      getBindings.add(view);
      getBindings.add(manager);
      getBindings.add(model);
    }

    @Override
    public IGsmPresenter get() {
      // Called only after attach; the arguments follow provideGsmPresenter's order of account,
      // view, child manager, model.
      return module.provideGsmPresenter(user.get(), view.get(), manager.get(), model.get());
    }
  }

  public static final class ProvideGsmManualPresenterProvidesAdapter extends ProvidesBinding<GsmManualPresenter> implements Provider<GsmManualPresenter> {
    private final GsmModule module;
    private Binding<FragmentManager> fragmentManager;

    public ProvideGsmManualPresenterProvidesAdapter(GsmModule module) {
      super("com.ixvavik.znaetmama.znaetmama_android.presenter.main.gsm.GsmManualPresenter", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.gsm.GsmModule", "provideGsmManualPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // The only input of the manual presenter, served by ProvideFragmentManagerProvidesAdapter in
      // this same module.
      fragmentManager = (Binding<FragmentManager>) linker.requestBinding("android.support.v4.app.FragmentManager", GsmModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(fragmentManager);
    }

    @Override
    public GsmManualPresenter get() {
      // Each call wraps the module's one FragmentManager in a new GsmManualPresenter.
      return module.provideGsmManualPresenter(fragmentManager.get());
    }
  }
}
