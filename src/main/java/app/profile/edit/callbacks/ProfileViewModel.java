/*
 * Edits, refreshes and reads the signed-in user's profile, using the user stored under the key
 * USER in shared preferences as the local copy. validateAndUpdateProfile posts LOADING, checks a
 * changed email with checkEmail, then calls updateProfile. updateProfile sends only the changed
 * name and email and, on success, stores the returned user and posts SUCCESS. refreshProfile
 * fetches the profile by token and only rewrites storage, while loadCachedUser posts the stored
 * user to userLiveData. Each request's failure becomes an ERROR Result on statusLiveData built
 * from getErrorMessage, and each request replaces the subscription held in disposable.
 */
package app.profile.edit.callbacks;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.base.AuthViewModel;
import app.model.User;
import app.remote.ApiClient;
import app.remote.request.EditProfileRequest;
import app.ui.image.Result;
import app.ui.image.Status2;

import c0.p.c.h;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

public final class ProfileViewModel extends AuthViewModel {
   /**
    * Carries LOADING, SUCCESS and ERROR Results for profile edits, plus the errors of
    * refreshProfile. Every post uses postValue, so callbacks may post from any thread, and of
    * several quick posts only the last may reach the observer.
    */
   public final MutableLiveData<Result<Object>> statusLiveData;
    /**
     * Receives the stored user, or null, and is filled only by loadCachedUser.
     */
    public final MutableLiveData<User> userLiveData;
    /**
     * The application null check runs after super(application), so the base class has already
     * received the value by then.
     */
    public ProfileViewModel(Application application) {
        super(application);
        statusLiveData =new MutableLiveData();
        userLiveData = new MutableLiveData();
        if (application == null) {
            h.e("application");
            throw null;
        }
    }

    public final void validateAndUpdateProfile(final String fullName, final String email, final String gender, final String dateOfBirth, final String oldPassword, final String newPassword, final String picture) {
        // LOADING is posted before any check so the screen can show progress; the later steps end
        // with SUCCESS or ERROR.
        statusLiveData.postValue(new app.ui.image.Result(app.ui.image.Status2.LOADING, null, null));
        Context context = this.context;
        Context applicationContext;
        SharedPreferences sharedPreferences;
        // Each method reopens the preferences through the application context; without a context
        // the user lookup gets null instead of the stored text.
        if (context != null && (applicationContext = context.getApplicationContext()) != null) {
            sharedPreferences = applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
        } else {
            sharedPreferences = null;
        }
        User user = (User) c.b.b.a.a.M(sharedPreferences != null ? sharedPreferences.getString("USER", "") : null, User.class);
        if (Intrinsics.areEqual(email, user != null ? user.getEmail() : null)) {
            this.updateProfile(fullName, email, gender, dateOfBirth, oldPassword, newPassword, picture);
        } else {
            Objects.requireNonNull(ApiClient.Companion);
            // An error from checkEmail stops the update and posts ERROR; updateProfile is not
            // called in that case.
            disposable = ApiClient.service.checkEmail(email).j(a0.e.s.a.b).f(a0.e.n.a.a.a()).h(new Consumer() {
                public final void accept(Object response) {
                    updateProfile(fullName, email, gender, dateOfBirth, oldPassword, newPassword, picture);
                }
            }, new Consumer() {
                public final void accept(Object  error) {
                    Throwable throwable = (Throwable)error;
                    statusLiveData.postValue(new app.ui.image.Result(app.ui.image.Status2.ERROR, null, getErrorMessage(throwable)));
                }
            });
        }
    }

    /**
     * Public, so it can be called without validateAndUpdateProfile; then no LOADING is posted
     * first and a changed email is not checked.
     */
    public final void updateProfile(String fullName, String email, String gender, String dateOfBirth, String oldPassword, String newPassword, String picture) {
        Context context = this.context;
        Context applicationContext;
        SharedPreferences sharedPreferences;
        if (context != null && (applicationContext = context.getApplicationContext()) != null) {
            sharedPreferences = applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
        } else {
            sharedPreferences = null;
        }
        User user = (User) c.b.b.a.a.M(sharedPreferences != null ? sharedPreferences.getString("USER", "") : null, User.class);
        // Without a stored user nothing is sent and no Result is posted, so a LOADING posted by
        // validateAndUpdateProfile is not followed by another state.
        if (user != null) {
            // Name and email are sent only when they differ from the stored values and are null
            // otherwise; for example, changing only the name sends email as null. The token comes
            // from the stored user, and the other values are passed through as given.
            app.remote.request.EditProfileRequest request = new app.remote.request.EditProfileRequest(user.getToken(), picture, (String)(!Intrinsics.areEqual(fullName, user.getFullName()) ? fullName : null), (String)(!Intrinsics.areEqual(email, user.getEmail()) ? email : null), oldPassword, newPassword, null, oldPassword, gender, dateOfBirth, null, 1088);
            Objects.requireNonNull(ApiClient.Companion);
            disposable = ApiClient.service.editProfile(request).j(a0.e.s.a.b).f(a0.e.n.a.a.a()).h(new Consumer() {
                                 public final void accept(final Object  response) {
                                     // The response is treated as the updated User. It replaces
                                     // the stored copy before SUCCESS is posted, so a later
                                     // loadCachedUser sees the new values.
                                     User updatedUser = (User) response;
                                     Context context = ProfileViewModel.this.context;
                                     Intrinsics.checkExpressionValueIsNotNull(updatedUser, "it");
                                     Context applicationContext;
                                     SharedPreferences sharedPreferences;
                                     if (context != null && (applicationContext = context.getApplicationContext()) != null) {
                                         sharedPreferences = applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
                                     } else {
                                         sharedPreferences = null;
                                     }
                                     // Store the updated user as JSON in the preferences
                                     if (sharedPreferences != null) {
                                         SharedPreferences.Editor editor = sharedPreferences.edit();
                                         if (editor != null) {
                                             c.h.e.i gson = new c.h.e.i();
                                             StringWriter writer = new StringWriter();
                                             try {
                                                 if (false) {
                                                     throw (IOException) null;
                                                 }
                                                 // The writer collects the whole text before
                                                 // putString, so a failure here leaves the stored
                                                 // entry unchanged.
                                                 gson.g(updatedUser, User.class, gson.f(writer));
                                             } catch (IOException e) {
                                                 throw new c.h.e.o(e);
                                             }
                                             SharedPreferences.Editor stored = editor.putString("USER", writer.toString());
                                             if (stored != null) {
                                                 // apply() updates the in-memory preferences at once
                                                 // and writes to disk in the background.
                                                 stored.apply();
                                             }
                                         }
                                     }

    // SUCCESS carries the returned user and is posted even when storing was skipped because no
    // preferences were available.
    statusLiveData.postValue(new Result(Status2.SUCCESS, updatedUser, null));

                                }

            }, new Consumer() {
                public final void accept(final Object  error) {
                    Throwable throwable = (Throwable)error;
                    MutableLiveData liveData = statusLiveData;
                    app.ui.image.Status2 status = app.ui.image.Status2.ERROR;
                    String message = getErrorMessage(throwable);
                    // A null message is not posted; it raises a NullPointerException inside the
                    // error callback instead.
                    if (message == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    } else {
                        liveData.postValue(new app.ui.image.Result(status, (Object)null, message));
                    }
                }
            });
        }
    }

    /**
     * Uses the stored token, or an empty string when there is no stored user or token, as the id
     * passed to getProfile.
     */
    public void refreshProfile() {
        Context context = this.context;
        Context applicationContext;
        SharedPreferences sharedPreferences;
        if (context != null && (applicationContext = context.getApplicationContext()) != null) {
            sharedPreferences = applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
        } else {
            sharedPreferences = null;
        }
        String id = "";
        User user = (User) c.b.b.a.a.M(sharedPreferences != null ? sharedPreferences.getString("USER", "") : null, User.class);
        if (user != null) {
            String userId = user.getToken();
            if (userId != null) {
                id = userId;
            }
        }

        Objects.requireNonNull(ApiClient.Companion);
        disposable = ApiClient.service.getProfile(id).j(a0.e.s.a.b).f(a0.e.n.a.a.a()).h(new Consumer() {
            // Success only rewrites the stored user and posts nothing, so observers see the new
            // profile only after storage is read again, for example through loadCachedUser.
            public final void accept(final Object response) {
                User profile = (User)response;
                Context context = ProfileViewModel.this.context;
                Intrinsics.checkExpressionValueIsNotNull(profile, "it");
                Context applicationContext;
                SharedPreferences sharedPreferences;
                if (context != null && (applicationContext = context.getApplicationContext()) != null) {
                    sharedPreferences = applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
                } else {
                    sharedPreferences = null;
                }
                // Store the fetched user as JSON in the preferences
                if (sharedPreferences != null) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    if (editor != null) {
                        c.h.e.i gson = new c.h.e.i();
                        StringWriter writer = new StringWriter();
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            gson.g(profile, User.class, gson.f(writer));
                        } catch (IOException e) {
                            throw new c.h.e.o(e);
                        }
                        SharedPreferences.Editor stored = editor.putString("USER", writer.toString());
                        if (stored != null) {
                            stored.apply();
                        }
                    }
                }
            }
        }, new Consumer() {
            // Refresh errors share statusLiveData with profile edits, so an observer cannot tell a
            // failed refresh from a failed update by the Result alone.
            public final void accept(final Object  error) {
                Throwable throwable = (Throwable)error;
                MutableLiveData liveData = statusLiveData;
                app.ui.image.Status2 status = app.ui.image.Status2.ERROR;
                String message = getErrorMessage(throwable);
                if (message == null) {
                    Intrinsics.throwNpe();
                    throw null;
                } else {
                    liveData.postValue(new app.ui.image.Result(status, (Object)null, message));
                }
            }
        });
    }

    /**
     * Makes no network call: it reads the stored entry and posts whatever the lookup yields, which
     * may be null, to userLiveData.
     */
    public final void loadCachedUser() {
        Context context = this.context;
        Context applicationContext;
        SharedPreferences sharedPreferences;
        if (context != null && (applicationContext = context.getApplicationContext()) != null) {
            sharedPreferences = applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
        } else {
            sharedPreferences = null;
        }
        User user = (User) c.b.b.a.a.M(sharedPreferences != null ? sharedPreferences.getString("USER", "") : null, User.class);
        userLiveData.postValue(user);
    }

}
