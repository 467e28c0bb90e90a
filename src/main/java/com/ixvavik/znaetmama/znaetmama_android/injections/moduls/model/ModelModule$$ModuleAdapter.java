package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.model;

import com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel;
import com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A <pre>{@code ModuleAdapter}</pre> for {@link ModelModule}.
 */
public final class ModelModule$$ModuleAdapter extends ModuleAdapter<ModelModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {  };

  public ModelModule$$ModuleAdapter() {
    // The module is complete, so it needs nothing from other modules. It is a library, so bindings
    // no one uses are not flagged.
    super(ModelModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  /**
   * The no-arg constructor lets the graph create this module when none is passed in.
   */
  @Override
  public ModelModule newModule() {
    return new ModelModule();
  }

  @Override
  public void getBindings(BindingsGroup map, ModelModule module) {
    // The IChildModel key is served by provideChildModel. The key string, not the method name,
    // decides what is bound.
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel", new ProvideAuthModelProvidesAdapter(module));
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel", new ProvideChildModelProvidesAdapter(module));
  }

  /**
   * A {@code ProvidesBinding} which implements {@link javax.inject.Provider}, enabling injection of
   * dependencies and custom scopes,
   * and of values created by methods annotated with {@code @Provides} in
   * {@link ModelModule}.
   */
  public static final class ProvideAuthModelProvidesAdapter extends ProvidesBinding<IAuthModel> implements Provider<IAuthModel> {
    private final ModelModule module;

    public ProvideAuthModelProvidesAdapter(ModelModule module) {
      // The false flag means unscoped, so get returns a fresh AuthModel on each call.
      super("com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.model.ModelModule", "provideAuthModel");
      this.module = module;
      // As a library binding, it raises no error when nothing injects it.
      setLibrary(true);
    }

    @Override
    public IAuthModel get() {
      return module.provideAuthModel();
    }
  }

  /**
   * A {@code ProvidesBinding} which implements {@link javax.inject.Provider}, enabling injection of
   * dependencies and custom scopes,
   * and of values created by methods annotated with {@code @Provides} in
   * {@link ModelModule}.
   */
  public static final class ProvideChildModelProvidesAdapter extends ProvidesBinding<IChildModel> implements Provider<IChildModel> {
    private final ModelModule module;

    public ProvideChildModelProvidesAdapter(ModelModule module) {
      // Unscoped like the auth model, so each call gives a fresh ChildModel.
      super("com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.model.ModelModule", "provideChildModel");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public IChildModel get() {
      return module.provideChildModel();
    }
  }
}
