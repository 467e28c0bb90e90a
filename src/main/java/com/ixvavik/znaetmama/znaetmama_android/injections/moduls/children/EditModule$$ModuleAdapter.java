/*
 * Registers EditModule's two provider methods with a Dagger 1 object graph so that EditActivity
 * can be injected with an IEditView and an IEditPresenter. getBindings adds one binding per method
 * under the fully qualified type name. The view binding just returns the instance held by the
 * module. The presenter binding has six dependencies: attach asks the linker for each,
 * getDependencies reports them, and get() then forwards their values in order to
 * EditModule.provideEditPresenter.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.children;

import com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.codes.ICodeManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel;
import com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel;
import com.ixvavik.znaetmama.znaetmama_android.presenter.edit.IEditPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.edit.IEditView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A <pre>{@code ModuleAdapter}</pre> for {@link EditModule}.
 */
public final class EditModule$$ModuleAdapter extends ModuleAdapter<EditModule> {
  /**
   * EditActivity is the only class listed for members injection, in line with EditModule's injects
   * attribute.
   */
  private static final String[] INJECTS = { "members/com.ixvavik.znaetmama.znaetmama_android.view.edit.EditActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
    
  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {
    
  };

  public EditModule$$ModuleAdapter() {
    // No overrides, no included modules, declared complete and not a library, matching
    // EditModule's annotation.
    super(EditModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*complete*/, false /*library*/);
  }

  @Override public void getBindings(BindingsGroup map, EditModule module) {
    // Keys must match the provided types' fully qualified names exactly, because requests are
    // looked up by that string.
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.view.edit.IEditView", new ProvideEditViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.presenter.edit.IEditPresenter", new ProvideEditPresenterProvidesAdapter(module));
  }

  /**
   * A binding for {@code @Provides com.ixvavik.znaetmama.znaetmama_android.view.edit.IEditView com.ixvavik.znaetmama.znaetmama_android.view.edit.IEditView EditModule.provideEditView()}
   */
  public static final class ProvideEditViewProvidesAdapter extends ProvidesBinding<IEditView> implements Provider<IEditView> {
    private final EditModule module;

    public ProvideEditViewProvidesAdapter(EditModule module) {
      // Non-singleton, yet provideEditView returns the same stored field on every call.
      super("com.ixvavik.znaetmama.znaetmama_android.view.edit.IEditView", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.children.EditModule", "provideEditView");
      this.module = module;
      setLibrary(false);
    }

    @Override public IEditView get() {
      // Yields the IEditView passed to EditModule's constructor; the presenter's view dependency
      // resolves here too.
      return module.provideEditView();
    }
  }

  /**
   * A binding for {@code @Provides com.ixvavik.znaetmama.znaetmama_android.presenter.edit.IEditPresenter com.ixvavik.znaetmama.znaetmama_android.presenter.edit.IEditPresenter EditModule.provideEditPresenter(com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount, com.ixvavik.znaetmama.znaetmama_android.view.edit.IEditView, com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager, com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel, com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel, com.ixvavik.znaetmama.znaetmama_android.classes.codes.ICodeManager)}
   */
  public static final class ProvideEditPresenterProvidesAdapter extends ProvidesBinding<IEditPresenter> implements Provider<IEditPresenter> {
    private final EditModule module;
    /**
     * All six binding fields are null until attach links them, and get() relies on that having
     * happened.
     */
    private Binding<IUserAccount> user;
    private Binding<IEditView> view;
    private Binding<IChildManager> manager;
    private Binding<IChildModel> model;
    private Binding<IAuthModel> authmodel;
    private Binding<ICodeManager> codeManager;

    public ProvideEditPresenterProvidesAdapter(EditModule module) {
      // Not a singleton, so every get() calls provideEditPresenter and builds a new EditPresenter.
      super("com.ixvavik.znaetmama.znaetmama_android.presenter.edit.IEditPresenter", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.children.EditModule", "provideEditPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      // Of the six keys, only IEditView is bound in this module; IUserAccount, IChildManager,
      // IChildModel, IAuthModel and ICodeManager must be resolved from the AppModule graph
      // EditModule is added to, and a missing one is reported against EditModule.class.
      user = (Binding<IUserAccount>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount", EditModule.class, getClass().getClassLoader());
      view = (Binding<IEditView>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.view.edit.IEditView", EditModule.class, getClass().getClassLoader());
      manager = (Binding<IChildManager>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager", EditModule.class, getClass().getClassLoader());
      model = (Binding<IChildModel>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel", EditModule.class, getClass().getClassLoader());
      authmodel = (Binding<IAuthModel>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel", EditModule.class, getClass().getClassLoader());
      codeManager = (Binding<ICodeManager>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.codes.ICodeManager", EditModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // All six are declared so the graph can validate them and look for cycles; the
      // members-injection set is left empty.
      getBindings.add(user);
      getBindings.add(view);
      getBindings.add(manager);
      getBindings.add(model);
      getBindings.add(authmodel);
      getBindings.add(codeManager);
    }

    @Override public IEditPresenter get() {
      // Values are passed in provideEditPresenter's parameter order: user account, view, child
      // manager, child model, auth model, code manager.
      return module.provideEditPresenter(user.get(), view.get(), manager.get(), model.get(), authmodel.get(), codeManager.get());
    }
  }
}
