/*
 * Lets a Dagger 1 graph use ZoneStep1Module without reflection. getBindings registers two
 * providers under the interface names: one hands out the view the module was built with, and the
 * other builds the step-one zone presenter. That second provider resolves the view, user account,
 * child model and zone manager through the linker in attach. It lists them in getDependencies for
 * graph validation and reads them in get to call the module's factory method. There is no
 * newModule override, so a ZoneStep1Module holding the view must be passed in when the graph is
 * extended.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.zones;

import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.classes.zones.IZoneManager;
import com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel;
import com.ixvavik.znaetmama.znaetmama_android.presenter.zones.IZoneStep1Presenter;
import com.ixvavik.znaetmama.znaetmama_android.view.zones.IZoneStep1View;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A <pre>{@code ModuleAdapter}</pre> for {@link ZoneStep1Module}.
 */
public final class ZoneStep1Module$$ModuleAdapter extends ModuleAdapter<ZoneStep1Module> {
  /**
   * ZonesStep1Activity is the one class whose fields this graph may inject.
   */
  private static final String[] INJECTS = { "members/com.ixvavik.znaetmama.znaetmama_android.view.zones.ZonesStep1Activity" };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {  };

  public ZoneStep1Module$$ModuleAdapter() {
    // Arguments after the injects list: no static injections, no override, no includes, complete,
    // not a library.
    super(ZoneStep1Module.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, ZoneStep1Module module) {
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.view.zones.IZoneStep1View", new ProvideViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.presenter.zones.IZoneStep1Presenter", new ProvideZoneStep1PresenterProvidesAdapter(module));
  }

  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<IZoneStep1View> implements Provider<IZoneStep1View> {
    private final ZoneStep1Module module;

    public ProvideViewProvidesAdapter(ZoneStep1Module module) {
      // Non-singleton: each request calls provideView, which returns the same stored view anyway.
      super("com.ixvavik.znaetmama.znaetmama_android.view.zones.IZoneStep1View", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.zones.ZoneStep1Module", "provideView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public IZoneStep1View get() {
      return module.provideView();
    }
  }

  public static final class ProvideZoneStep1PresenterProvidesAdapter extends ProvidesBinding<IZoneStep1Presenter> implements Provider<IZoneStep1Presenter> {
    private final ZoneStep1Module module;
    private Binding<IZoneStep1View> view;
    private Binding<IUserAccount> user;
    private Binding<IChildModel> model;
    private Binding<IZoneManager> zoneManager;

    public ProvideZoneStep1PresenterProvidesAdapter(ZoneStep1Module module) {
      // Non-singleton, so every lookup builds a new presenter through provideZoneStep1Presenter.
      super("com.ixvavik.znaetmama.znaetmama_android.presenter.zones.IZoneStep1Presenter", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.zones.ZoneStep1Module", "provideZoneStep1Presenter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Keys are fully qualified type names and must equal the ones the providing modules
      // registered. The view comes from this module; the other three must come from the graph it
      // was added to.
      view = (Binding<IZoneStep1View>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.view.zones.IZoneStep1View", ZoneStep1Module.class, getClass().getClassLoader());
      user = (Binding<IUserAccount>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount", ZoneStep1Module.class, getClass().getClassLoader());
      model = (Binding<IChildModel>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel", ZoneStep1Module.class, getClass().getClassLoader());
      zoneManager = (Binding<IZoneManager>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.zones.IZoneManager", ZoneStep1Module.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting all four makes the graph link and check each of them before get runs.
      getBindings.add(view);
      getBindings.add(user);
      getBindings.add(model);
      getBindings.add(zoneManager);
    }

    @Override
    public IZoneStep1Presenter get() {
      // Argument order must match the module method's parameters: view, account, child model, zone
      // manager. Calling this before attach would dereference null fields.
      return module.provideZoneStep1Presenter(view.get(), user.get(), model.get(), zoneManager.get());
    }
  }
}
