/*
 * Maps a User to an edit-profile call that sends only the user's token and the view model's number
 * field. The call's return value is passed on unchanged, typed as Object.
 */
package app.signup.viewmodel;

import app.model.User;
import app.remote.ApiClient;
import app.remote.request.EditProfileRequest;

import io.reactivex.functions.Function;

public final class ProfileRequestMapper<T, R> implements Function<User, Object> {
    public final SignUpViewModel viewModel;

    @Override
    public Object apply(User user) {
        return ApiClient.service.editProfile(new EditProfileRequest(user.getToken(), null, null, null, null, null, null, null, null, null, this.viewModel.number, 1022));
    }

    public ProfileRequestMapper(SignUpViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
