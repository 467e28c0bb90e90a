/*
 * Drives the screen for adding, editing and removing a child contact, and also loads the dial-code
 * list and sets ad visibility. Each server action checks or reads its input, takes the child from
 * the shared child manager and the password hash from the user account, and subscribes to a model
 * call. The observer hides progress, then either reports the server message or updates the
 * manager, notifies it and navigates. save relies on changePhoto having set the selected child's
 * photo name, because that name picks the file that is uploaded.
 */
package com.ixvavik.znaetmama.znaetmama_android.presenter.edit;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.ixvavik.znaetmama.znaetmama_android.classes.children.Child;
import com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.codes.Code;
import com.ixvavik.znaetmama.znaetmama_android.classes.codes.ICodeManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel;
import com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.ActivationCodeDTO;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.AddChildDTO;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.CodeDTO;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.ErrorDTO;
import com.ixvavik.znaetmama.znaetmama_android.utils.Misc;
import com.ixvavik.znaetmama.znaetmama_android.view.edit.IEditView;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class EditPresenter implements IEditPresenter {

    private IEditView mView;
    private IUserAccount mUser;
    /**
     * Shared holder of the child list and the current selection; each change made here is followed
     * by notifyDataChanged.
     */
    private IChildManager mManager;
    private IChildModel mModel;
    /**
     * Used only to load the dial-code list.
     */
    private IAuthModel mAuthModel;
    /**
     * Receives the codes loaded by getCodeList.
     */
    private ICodeManager mCodeManager;

    public EditPresenter(IUserAccount user, IEditView view, IChildManager manager, IChildModel model, IAuthModel authmodel, ICodeManager codeManager) {
        this.mView = view;
        this.mUser = user;
        this.mManager = manager;
        this.mModel = model;
        this.mAuthModel = authmodel;
        this.mCodeManager = codeManager;
    }

    @Override
    public void add(String countryCode, String phoneNumber, String name) {
        if (checkParams(countryCode, phoneNumber, name)) {
            try {
                // Country code and number are joined without a separator, e.g. "+7" and
                // "9001234567" give "+79001234567".
                final String phone = String.format("%s%s", countryCode, phoneNumber);
                String hash = mUser.getPwdHash();
                int id_p = mUser.getId();
                mModel.add(phone, name, id_p, hash).subscribe(new Observer<AddChildDTO>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        mView.showError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(AddChildDTO result) {
                        if (result.getErrorCode() != 0) {
                            mView.hideProgress();
                            mView.showError(result.getErrorMessage());
                        } else {
                            Child child = new Child();
                            child.setId(result.getId());
                            child.setName(name);
                            child.setPhone(phone);
                            child.setPhoto("");
                            child.setActive(0);
                            child.setOnline(0);
                            child.setLat(0);
                            child.setLat(0);
                            child.setIsGsm(0);
                            child.setIsGsmWait(0);
                            child.setType("gsm");
                            child.setAccuracy(0);
                            child.setIdOperator(0);
                            mManager.addChild(child);
                            mManager.notifyDataChanged();
                            mView.hideProgress();
                            // The success notice is shown through showError.
                            mView.showError("Контакт добавился");
                            mView.navigateToList();
                        }
                    }
                });
            } catch (Exception ex) {
                mView.hideProgress();
                mView.showError(ex.getLocalizedMessage());
            }
        }
    }

    @Override
    public void save(String counrtyCode, String phoneNumber, String name, Bitmap photo) {
        if (checkParams(counrtyCode, phoneNumber, name)) {
            try {
                int id = mManager.getSelectedChild().getId();
                String photoName = mManager.getSelectedChild().getPhoto();
                final String phone = String.format("%s%s", counrtyCode, phoneNumber);
                String hash = mUser.getPwdHash();
                // The child's stored photo name picks the file. An empty name uses the shared
                // nophoto file, so saving a child that has no photo sets its photo to nophoto.
                final File filePhoto = createFilePhoto(photo, photoName);
                RequestBody file = RequestBody.create(MediaType.parse("image/*"), filePhoto);
                mModel.update(id, phone, name, hash, file, filePhoto.getName()).subscribe(new Observer<ErrorDTO>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        mView.showError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(ErrorDTO result) {
                        if (result.getErrorCode() == 0) {
                            Child child = mManager.getSelectedChild();
                            child.setName(name);
                            child.setPhone(phone);
                            child.setPhoto(filePhoto.getName());
                            mManager.notifyDataChanged();
                            mView.hideProgress();
                            mView.showError("Изменения внесены");
                            mView.navigateBack();
                        } else {
                            mView.hideProgress();
                            mView.showError(result.getErrorMessage());
                        }
                    }
                });
            } catch (Exception ex) {
                mView.hideProgress();
                mView.showError(ex.getLocalizedMessage());
            }
        }
    }

    @Override
    public void getActivationCode() {
        try {
            int id = mManager.getSelectedChild().getId();
            int id_p = mUser.getId();
            String hash = mUser.getPwdHash();
            mModel.getActivationCode(id_p, id, hash).subscribe(new Observer<ActivationCodeDTO>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    mView.hideProgress();
                    mView.showError(e.getLocalizedMessage());
                }

                @Override
                public void onNext(ActivationCodeDTO result) {
                    if (result.getErrorCode() != 0) {
                        mView.hideProgress();
                        mView.showError(result.getErrorMessage());
                    } else {
                        mView.hideProgress();
                        mView.showActivationPrompt(result.getActivationCode(), mManager.getSelectedChild().getPhoneFormatted());
                    }
                }
            });
        } catch (Exception ex) {
            mView.showError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void getSelectedChild() {
        Child child = mManager.getSelectedChild();
        if (child != null) {
            mView.setSelectedChild(child);
        }
    }

    @Override
    public void changePhoto(String fileName) {
        mManager.getSelectedChild().setPhoto(fileName);
    }

    @Override
    public void remove() {
        try {
            // Captured before the call so that the reply removes this id even if the selection
            // changes in the meantime.
            final int id = mManager.getSelectedChild().getId();
            String hash = mUser.getPwdHash();
            mModel.remove(id, hash).subscribe(new Observer<ErrorDTO>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    mView.hideProgress();
                    mView.showError(e.getLocalizedMessage());
                }

                @Override
                public void onNext(ErrorDTO result) {
                    if (result.getErrorCode() != 0) {
                        mView.hideProgress();
                        mView.showError(result.getErrorMessage());
                    } else {
                        mManager.removeChild(id);
                        mManager.notifyDataChanged();
                        mView.hideProgress();
                        mView.showError("Контакт удалился");
                        mView.navigateToList();
                    }
                }
            });
        } catch (Exception ex) {
            mView.showError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void getAd() {
        if (mUser.isPro()) {
            mView.hideAd();
        } else {
            mView.showAd();
        }
    }

    /**
     * Shows progress first and hides it again only when validation fails, so on success the
     * caller's reply handler must hide it. The number must be non-empty, at least 7 characters
     * long and accepted by Misc.isValid. The name is checked only if the number passed, so at most
     * one error is shown. With no view attached the method returns false. Example: the number
     * "12345" has length 5, so the phone error shows, progress hides and the result is false.
     */
    private boolean checkParams(String phoneCode, String phoneNumber, String name) {
        boolean ok = false;
        if (mView != null) {
            boolean cancel = false;
            mView.showProgress();
            if (!cancel) {
                if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() < 7 || !Misc.isValid(phoneNumber)) {
                    mView.showPhoneNumberError();
                    cancel = true;
                }
            }
            if (!cancel) {
                if (TextUtils.isEmpty(name)) {
                    mView.showNameError();
                    cancel = true;
                }
            }
            ok = true;
            if (cancel) {
                mView.hideProgress();
                ok = false;
            }
        }
        return ok;
    }

    /**
     * Returns null when the external storage directory does not exist. An existing file with a
     * non-empty name is returned as is, without writing the bitmap. An empty name maps to the
     * shared "nophoto" file, which is reused if present. Otherwise the bitmap is written as JPEG
     * at quality 100. An IOException, or a bitmap that could not be written, is logged and thrown
     * to the caller, so a missing or partly written file is never uploaded.
     */
    private File createFilePhoto(Bitmap photo, String fileName) throws IOException {
        // Asks the view to check storage permissions before any file on external storage is
        // touched.
        mView.verifyStoragePermissions();
        FileOutputStream fOut = null;
        File file = null;
        try {
            if (!Environment.getExternalStorageDirectory().exists()) {
                mView.showError("SD-карта недоступна");
                return null;
            }
            file = new File(Environment.getExternalStorageDirectory(), fileName);
            if (file.exists() && !fileName.equals("")) {
                return file;
            } else {
                // No photo name yet: fall back to the shared "nophoto" file
                if (fileName.equals("")) {
                    file = new File(Environment.getExternalStorageDirectory(), "nophoto");
                    if (file.exists()) {
                        return file;
                    }
                } else {
                    file = new File(Environment.getExternalStorageDirectory(), fileName);
                }
                if (file != null) {
                    fOut = new FileOutputStream(file);
                }
                // compress signals a failed write by returning false, which is turned into an
                // IOException here so that the caller's catch reports it.
                if (!photo.compress(Bitmap.CompressFormat.JPEG, 100, fOut)) {
                    throw new IOException("Не удалось сохранить фото");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            // Closes the stream on every path, including the early returns where it was never
            // opened; a failure to close is only logged.
            try {
                if (fOut != null) {
                    fOut.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * The manager's code list is replaced only when the reply carries a non-empty list. An empty
     * list shows the reply's error message even with error code 0, and so does a non-zero
     * code.
     */
    @Override
    public void getCodeList() {
        mView.showProgress();
        try {
            mAuthModel.getCodeList().subscribe(new Observer<CodeDTO>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    mView.hideProgress();
                    mView.showError(e.getLocalizedMessage());
                }

                @Override
                public void onNext(CodeDTO result) {
                    // Replies are ignored when no view is attached; progress is hidden before
                    // either outcome.
                    if (mView != null) {
                        mView.hideProgress();
                        if (result.getErrorCode() == 0) {
                            List<Code> list = result.getList();
                            if (list != null && list.size() > 0) {
                                // clearList runs first so that codes from an earlier load are
                                // replaced rather than kept alongside the new ones.
                                mCodeManager.clearList();
                                for (final Code code : list) {
                                    mCodeManager.addCode(code);
                                }
                                // The view gets the code strings read back from the manager in
                                // list order, e.g. codes A then B give [A, B].
                                List<String> codeString = new ArrayList<>();
                                for (int i = 0; i < mCodeManager.getCodeList().size(); i++) {
                                    codeString.add(mCodeManager.getCodeList().get(i).getCode());
                                }
                                mView.fullCodes(codeString);
                            } else {
                                mView.showError(result.getErrorMessage());
                            }
                        } else {
                            mView.showError(result.getErrorMessage());
                        }
                    }
                }
            });
        } catch (Exception ex) {
            mView.hideProgress();
            mView.showError(ex.getLocalizedMessage());
        }
    }

}
