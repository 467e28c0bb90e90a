/*
 * Registers AppModule's eight provider methods with a Dagger object graph. getBindings adds one
 * provides-binding per bound type, keyed by that type's fully qualified name, and each binding's
 * get() calls the matching AppModule method. Only the zone manager binding has a dependency. The
 * linker first calls attach to resolve the child manager binding, then get() passes that instance
 * to provideZoneManager, so the zone wizard sees the same selected child as the rest of the app.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls;

import android.app.Application;

import com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.codes.ICodeManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.icons.IIconManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.operator.IOperatorManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.tarif.ITarifManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.classes.zones.IZoneManager;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.model.ModelModule;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.questions.QuestionManagerModule;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A <pre>{@code ModuleAdapter}</pre> for {@link AppModule}.
 */
public final class AppModule$$ModuleAdapter extends ModuleAdapter<AppModule> {
  /**
   * No classes are listed for member or static injection here; the module only supplies bindings
   * for others to request.
   */
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {  };
  /**
   * Bindings from these two modules join every graph built from this module, such as the one
   * App.onCreate creates.
   */
  private static final Class<?>[] INCLUDES = new Class<?>[] { ModelModule.class, QuestionManagerModule.class };

  public AppModule$$ModuleAdapter() {
    // Complete and a library; no newModule, the module needs the Application.
    super(AppModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public void getBindings(BindingsGroup map, AppModule module) {
    // Each key is the bound type's fully qualified name as a plain string. Moving or renaming one
    // of these interfaces means changing the key here and in its binding's super call, or requests
    // for that type will find no binding.
    map.contributeProvidesBinding("android.app.Application", new ProvideApplicationProvidesAdapter(module));
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount", new ProvideUserAccountProvidesAdapter(module));
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager", new ProvideChildManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.classes.codes.ICodeManager", new ProvideCodeManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.classes.zones.IZoneManager", new ProvideZoneManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.classes.icons.IIconManager", new ProvideIconManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.classes.tarif.ITarifManager", new ProvideTarifManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.classes.operator.IOperatorManager", new ProvideOperatorManagerProvidesAdapter(module));
  }

  /**
   * The super arguments are the key, the singleton flag, and the module class and method name that
   * provide the value; every binding below uses the same form.
   */
  public static final class ProvideApplicationProvidesAdapter extends ProvidesBinding<Application> implements Provider<Application> {
    private final AppModule module;

    public ProvideApplicationProvidesAdapter(AppModule module) {
      // Singleton: the graph keeps the first instance.
      super("android.app.Application", true, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.AppModule", "provideApplication");
      this.module = module;
      // A library binding may stay unused by the graph's entry points without that being reported
      // when the graph is validated.
      setLibrary(true);
    }

    @Override
    public Application get() {
      return module.provideApplication();
    }
  }

  /**
   * This and the other bindings without dependencies skip attach and getDependencies, so get()
   * just calls the module method with no arguments.
   */
  public static final class ProvideUserAccountProvidesAdapter extends ProvidesBinding<IUserAccount> implements Provider<IUserAccount> {
    private final AppModule module;

    public ProvideUserAccountProvidesAdapter(AppModule module) {
      super("com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount", true, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.AppModule", "provideUserAccount");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public IUserAccount get() {
      return module.provideUserAccount();
    }
  }

  public static final class ProvideChildManagerProvidesAdapter extends ProvidesBinding<IChildManager> implements Provider<IChildManager> {
    private final AppModule module;

    public ProvideChildManagerProvidesAdapter(AppModule module) {
      super("com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager", true, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.AppModule", "provideChildManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public IChildManager get() {
      return module.provideChildManager();
    }
  }

  public static final class ProvideCodeManagerProvidesAdapter extends ProvidesBinding<ICodeManager> implements Provider<ICodeManager> {
    private final AppModule module;

    public ProvideCodeManagerProvidesAdapter(AppModule module) {
      super("com.ixvavik.znaetmama.znaetmama_android.classes.codes.ICodeManager", true, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.AppModule", "provideCodeManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ICodeManager get() {
      return module.provideCodeManager();
    }
  }

  public static final class ProvideZoneManagerProvidesAdapter extends ProvidesBinding<IZoneManager> implements Provider<IZoneManager> {
    private final AppModule module;
    /**
     * Filled in by attach. It stays null until the linker has linked this binding, which must
     * happen before get() is called.
     */
    private Binding<IChildManager> childManager;

    public ProvideZoneManagerProvidesAdapter(AppModule module) {
      super("com.ixvavik.znaetmama.znaetmama_android.classes.zones.IZoneManager", true, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.AppModule", "provideZoneManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Looks the child manager up under its string key, naming AppModule as the module that
      // requires it; if nothing binds that key, linking reports the missing binding.
      childManager = (Binding<IChildManager>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager", AppModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reports the child manager as this binding's only dependency, so graph validation can see
      // the link between the two bindings.
      getBindings.add(childManager);
    }

    @Override
    public IZoneManager get() {
      // The child manager comes from its binding rather than being built here, so the zone manager
      // receives the graph's shared instance.
      return module.provideZoneManager(childManager.get());
    }
  }

  public static final class ProvideIconManagerProvidesAdapter extends ProvidesBinding<IIconManager> implements Provider<IIconManager> {
    private final AppModule module;

    public ProvideIconManagerProvidesAdapter(AppModule module) {
      super("com.ixvavik.znaetmama.znaetmama_android.classes.icons.IIconManager", true, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.AppModule", "provideIconManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public IIconManager get() {
      // Icons, tariffs and operators follow the same no-dependency pattern as the application
      // binding.
      return module.provideIconManager();
    }
  }

  public static final class ProvideTarifManagerProvidesAdapter extends ProvidesBinding<ITarifManager> implements Provider<ITarifManager> {
    private final AppModule module;

    public ProvideTarifManagerProvidesAdapter(AppModule module) {
      super("com.ixvavik.znaetmama.znaetmama_android.classes.tarif.ITarifManager", true, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.AppModule", "provideTarifManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ITarifManager get() {
      return module.provideTarifManager();
    }
  }

  public static final class ProvideOperatorManagerProvidesAdapter extends ProvidesBinding<IOperatorManager> implements Provider<IOperatorManager> {
    private final AppModule module;

    public ProvideOperatorManagerProvidesAdapter(AppModule module) {
      super("com.ixvavik.znaetmama.znaetmama_android.classes.operator.IOperatorManager", true, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.AppModule", "provideOperatorManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public IOperatorManager get() {
      // This is the last of the eight bindings. A new provider method in AppModule needs its own
      // adapter class here and a line in getBindings.
      return module.provideOperatorManager();
    }
  }
}
