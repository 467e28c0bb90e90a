/*
 * Supplies and fills OperatorsActivity for the Dagger 1 object graph: attach resolves the
 * presenter binding and the BaseActivity members binding through the Linker, and injectMembers
 * reads from both. attach must run before get or injectMembers, because both binding fields stay
 * null until then.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.operators;

import com.ixvavik.znaetmama.znaetmama_android.presenter.operators.IOperatorsPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injects members of {@link com.ixvavik.znaetmama.znaetmama_android.view.operators.OperatorsActivity}
 * using the fully qualified class names listed below.
 *
 * Members of the target class:
 *     com.ixvavik.znaetmama.znaetmama_android.presenter.operators.IOperatorsPresenter presenter
 */
public final class OperatorsActivity$$InjectAdapter extends Binding<OperatorsActivity>
    implements Provider<OperatorsActivity>, MembersInjector<OperatorsActivity> {
  private Binding<IOperatorsPresenter> presenter;
  private Binding<BaseActivity> supertype;

  public OperatorsActivity$$InjectAdapter() {
    // The first key serves requests for the activity itself and the "members/" key serves
    // members-only injection; false means no singleton, so each get call builds a new instance.
    super("com.ixvavik.znaetmama.znaetmama_android.view.operators.OperatorsActivity", "members/com.ixvavik.znaetmama.znaetmama_android.view.operators.OperatorsActivity", false, OperatorsActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    presenter = (Binding<IOperatorsPresenter>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.presenter.operators.IOperatorsPresenter", OperatorsActivity.class, getClass().getClassLoader());
    // The "members/" key asks for the field injector of BaseActivity rather than an instance of
    // it, so fields declared in the parent class are filled as well.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity", OperatorsActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are reported only as members-injection dependencies; getBindings stays empty
    // because the activity is built with its no-argument constructor.
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public OperatorsActivity get() {
    OperatorsActivity result = new OperatorsActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(OperatorsActivity object) {
    object.presenter = presenter.get();
    // The subclass field is set first, then the parent's injected fields.
    supertype.injectMembers(object);
  }

}
