/*
 * Registers MainMenuModule's two provider methods with a Dagger 1 object graph so that
 * MainMenuActivity can receive an IMainMenuView and an IMainMenuPresenter. getBindings contributes
 * one binding per method, keyed by the fully qualified type name. The view binding returns the
 * module's stored view. The presenter binding must be attached first, so that the linker resolves
 * the view, user account, child model and child manager; get() then passes them to
 * MainMenuModule.provideMenuPresenter.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.children;

import com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel;
import com.ixvavik.znaetmama.znaetmama_android.presenter.main.IMainMenuPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.main.IMainMenuView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A <pre>{@code ModuleAdapter}</pre> for {@link MainMenuModule}.
 */
public final class MainMenuModule$$ModuleAdapter extends ModuleAdapter<MainMenuModule> {
  /**
   * MainMenuActivity is the only class listed for members injection, matching MainMenuModule's
   * injects list.
   */
  private static final String[] INJECTS = { "members/com.ixvavik.znaetmama.znaetmama_android.view.main.MainMenuActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
    
  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {
    
  };

  public MainMenuModule$$ModuleAdapter() {
    // Not overriding, no included modules, declared complete and not a library, as on
    // MainMenuModule's annotation.
    super(MainMenuModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*complete*/, false /*library*/);
  }

  @Override public void getBindings(BindingsGroup map, MainMenuModule module) {
    // These strings must match the provided types' fully qualified names exactly, because that is
    // how injection requests find the bindings.
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.view.main.IMainMenuView", new ProvideViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.presenter.main.IMainMenuPresenter", new ProvideMenuPresenterProvidesAdapter(module));
  }

  /**
   * A binding for {@code @Provides com.ixvavik.znaetmama.znaetmama_android.view.main.IMainMenuView com.ixvavik.znaetmama.znaetmama_android.view.main.IMainMenuView MainMenuModule.provideView()}
   */
  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<IMainMenuView> implements Provider<IMainMenuView> {
    private final MainMenuModule module;

    public ProvideViewProvidesAdapter(MainMenuModule module) {
      // Marked non-singleton, though provideView always hands back the same stored field.
      super("com.ixvavik.znaetmama.znaetmama_android.view.main.IMainMenuView", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.children.MainMenuModule", "provideView");
      this.module = module;
      setLibrary(false);
    }

    @Override public IMainMenuView get() {
      return module.provideView();
    }
  }

  /**
   * A binding for {@code @Provides com.ixvavik.znaetmama.znaetmama_android.presenter.main.IMainMenuPresenter com.ixvavik.znaetmama.znaetmama_android.presenter.main.IMainMenuPresenter MainMenuModule.provideMenuPresenter(com.ixvavik.znaetmama.znaetmama_android.view.main.IMainMenuView, com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount, com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel, com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager)}
   */
  public static final class ProvideMenuPresenterProvidesAdapter extends ProvidesBinding<IMainMenuPresenter> implements Provider<IMainMenuPresenter> {
    private final MainMenuModule module;
    /**
     * These fields are null until attach resolves them, so get() works only after linking.
     */
    private Binding<IMainMenuView> view;
    private Binding<IUserAccount> user;
    private Binding<IChildModel> model;
    private Binding<IChildManager> manager;

    public ProvideMenuPresenterProvidesAdapter(MainMenuModule module) {
      // Non-singleton, so each get() creates a new MainMenuPresenter via provideMenuPresenter.
      super("com.ixvavik.znaetmama.znaetmama_android.presenter.main.IMainMenuPresenter", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.children.MainMenuModule", "provideMenuPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      // Only IMainMenuView is bound by this module; IUserAccount, IChildModel and IChildManager
      // must be supplied by the AppModule graph MainMenuModule is added to, with
      // MainMenuModule.class named as the requester when one is missing.
      view = (Binding<IMainMenuView>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.view.main.IMainMenuView", MainMenuModule.class, getClass().getClassLoader());
      user = (Binding<IUserAccount>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount", MainMenuModule.class, getClass().getClassLoader());
      model = (Binding<IChildModel>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel", MainMenuModule.class, getClass().getClassLoader());
      manager = (Binding<IChildManager>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager", MainMenuModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Declaring all four lets the graph validate them and detect cycles; no members-injection
      // dependencies are needed for a method call.
      getBindings.add(view);
      getBindings.add(user);
      getBindings.add(model);
      getBindings.add(manager);
    }

    @Override public IMainMenuPresenter get() {
      // Values are passed in provideMenuPresenter's parameter order: view, user account, child
      // model, child manager.
      return module.provideMenuPresenter(view.get(), user.get(), model.get(), manager.get());
    }
  }
}
