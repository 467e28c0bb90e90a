/*
 * Supplies the tarifs screen's view and presenter to a graph that extends the AppModule graph, for
 * injection into TarifsActivity. The constructor captures the view once and provideView hands it
 * back. The graph then passes that same view, with the user, child, auth and tarif collaborators,
 * into provideTarifPresenter.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.gsm;

import com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.tarif.ITarifManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.AppModule;
import com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel;
import com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel;
import com.ixvavik.znaetmama.znaetmama_android.presenter.tarifs.ITarifsPresenter;
import com.ixvavik.znaetmama.znaetmama_android.presenter.tarifs.TarifsPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.tarifs.ITarifsView;
import com.ixvavik.znaetmama.znaetmama_android.view.tarifs.TarifsActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Dependency module for the tarifs screen.
 */
@Module(
        addsTo = AppModule.class,
        injects = {
                TarifsActivity.class
        }
)
public class TarifModule {
    // Never reassigned after construction, so every provideView call returns the same object.
    private ITarifsView view;

    public TarifModule(ITarifsView view) {
        this.view = view;
    }

    @Provides
    public ITarifsView provideView() {
        return view;
    }

    @Provides
    public ITarifsPresenter provideTarifPresenter(ITarifsView view,
                                                      IUserAccount userAccount,
                                                      IChildManager childManager,
                                                      IChildModel model,
                                                      IAuthModel authModel,
                                                      ITarifManager tarifManager) {
        // Builds a fresh presenter on each call; the view parameter is the one provideView
        // returns.
        return new TarifsPresenter(view, userAccount, childManager, model, authModel, tarifManager);
    }
}
