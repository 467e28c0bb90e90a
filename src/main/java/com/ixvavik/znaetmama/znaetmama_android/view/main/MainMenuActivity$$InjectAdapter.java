package com.ixvavik.znaetmama.znaetmama_android.view.main;

import com.ixvavik.znaetmama.znaetmama_android.presenter.main.IMainMenuPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding {@code Binding<MainMenuActivity>} from the object graph to the
 * member injector of the {@link MainMenuActivity} class. Injecting the members
 * of an object of type {@code MainMenuActivity} with this binding injects its
 * {@link BaseActivity} members according to the super binding.
 */
public final class MainMenuActivity$$InjectAdapter extends Binding<MainMenuActivity> implements Provider<MainMenuActivity>, MembersInjector<MainMenuActivity> {
  private Binding<IMainMenuPresenter> presenter;
  private Binding<BaseActivity> supertype;

  public MainMenuActivity$$InjectAdapter() {
    // Registered under both the provide key and the members key. false marks the binding as not a
    // singleton.
    super("com.ixvavik.znaetmama.znaetmama_android.view.main.MainMenuActivity", "members/com.ixvavik.znaetmama.znaetmama_android.view.main.MainMenuActivity", false, MainMenuActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    presenter = (Binding<IMainMenuPresenter>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.presenter.main.IMainMenuPresenter", MainMenuActivity.class, getClass().getClassLoader());
    // The superclass is linked as a members-only binding. The flags say it needs no injections of
    // its own and is a library binding.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity", MainMenuActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns the binding's transitive dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully-injected instance of {@code MainMenuActivity}.
   */
  @Override
  public MainMenuActivity get() {
    // Built with the no-arg constructor, then filled through injectMembers.
    MainMenuActivity result = new MainMenuActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the {@code @Inject} annotated fields in the given instance,
   * then those of its superclass.
   */
  @Override
  public void injectMembers(MainMenuActivity object) {
    // This class's own field is set first, then BaseActivity's fields through the linked supertype
    // binding.
    object.presenter = presenter.get();
    supertype.injectMembers(object);
  }
}
