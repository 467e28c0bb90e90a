/*
 * Stores the IEditView handed to its constructor and exposes it, together with a new
 * EditPresenter, to a graph that extends AppModule and injects EditActivity. The presenter's six
 * collaborators arrive as parameters supplied by the graph. Only the view comes from this module,
 * through provideEditView; the other five must be bound in the parent graph.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.children;

import com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.codes.ICodeManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.AppModule;
import com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel;
import com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel;
import com.ixvavik.znaetmama.znaetmama_android.presenter.edit.EditPresenter;
import com.ixvavik.znaetmama.znaetmama_android.presenter.edit.IEditPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.edit.EditActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.edit.IEditView;

import dagger.Module;
import dagger.Provides;

/**
 * addsTo ties this module to the AppModule graph, the source of the five dependencies other than
 * the view; injects limits members injection to EditActivity.
 */
@Module(addsTo = AppModule.class,injects = {EditActivity.class})
public class EditModule {

    private IEditView view;

    public EditModule(IEditView view) {
        this.view = view;
    }

    @Provides public IEditView provideEditView(){
        return view;
    }
    @Provides public IEditPresenter provideEditPresenter(IUserAccount userAccount, IEditView view,
                                                          IChildManager childManager, IChildModel childModel,
                                                          IAuthModel authModel, ICodeManager codeManager){
        // A fresh EditPresenter on every call, with the arguments in the same order as this
        // method's parameters.
        return new EditPresenter(userAccount,view, childManager, childModel
                , authModel, codeManager);
    }
}
