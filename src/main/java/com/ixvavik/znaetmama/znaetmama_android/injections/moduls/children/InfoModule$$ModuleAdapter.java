/*
 * Registers InfoModule's view and presenter bindings and resolves the presenter's three inputs.
 * getBindings adds both bindings. attach must then fill the view, account and child manager fields
 * through the linker before get can call provideInfoPresenter with their values. Neither binding
 * is singleton, so every get of the presenter makes a new one, while the view it receives is
 * always the module's stored instance.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.children;

import com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.presenter.info.IInfoPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.info.IInfoView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A <pre>{@code ModuleAdapter}</pre> for {@link InfoModule}.
 */
public final class InfoModule$$ModuleAdapter extends ModuleAdapter<InfoModule> {
  /**
   * Only InfoActivity may be injected from this module; the members/ prefix marks a key for field
   * injection rather than for a provided type.
   */
  private static final String[] INJECTS = { "members/com.ixvavik.znaetmama.znaetmama_android.view.info.InfoActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {  };

  public InfoModule$$ModuleAdapter() {
    super(InfoModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, InfoModule module) {
    // The map keys are fully qualified type names, which is how the linker later finds the view
    // when the presenter binding asks for it.
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.view.info.IInfoView", new ProvideViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.presenter.info.IInfoPresenter", new ProvideInfoPresenterProvidesAdapter(module));
  }

  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<IInfoView> implements Provider<IInfoView> {
    private final InfoModule module;

    public ProvideViewProvidesAdapter(InfoModule module) {
      super("com.ixvavik.znaetmama.znaetmama_android.view.info.IInfoView", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.children.InfoModule", "provideView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public IInfoView get() {
      return module.provideView();
    }
  }

  public static final class ProvideInfoPresenterProvidesAdapter extends ProvidesBinding<IInfoPresenter> implements Provider<IInfoPresenter> {
    private final InfoModule module;
    private Binding<IInfoView> view;
    private Binding<IUserAccount> user;
    private Binding<IChildManager> manager;

    public ProvideInfoPresenterProvidesAdapter(InfoModule module) {
      super("com.ixvavik.znaetmama.znaetmama_android.presenter.info.IInfoPresenter", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.children.InfoModule", "provideInfoPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // The view key points back at this module's own provideView binding, so the presenter gets
      // the screen that built the module.
      view = (Binding<IInfoView>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.view.info.IInfoView", InfoModule.class, getClass().getClassLoader());
      user = (Binding<IUserAccount>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount", InfoModule.class, getClass().getClassLoader());
      manager = (Binding<IChildManager>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager", InfoModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // The graph uses these three to validate this binding and to link them before any call to
      // get.
      getBindings.add(view);
      getBindings.add(user);
      getBindings.add(manager);
    }

    @Override
    public IInfoPresenter get() {
      // Order here is view, account, child manager, matching provideInfoPresenter, which differs
      // from the battery screen's parameter order.
      return module.provideInfoPresenter(view.get(), user.get(), manager.get());
    }
  }
}
