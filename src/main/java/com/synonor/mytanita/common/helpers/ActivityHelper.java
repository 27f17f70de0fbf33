/*
 * Bridges callback-style screens to suspending repository calls. execute runs a Task on a shared
 * cached thread pool, then posts its result or a resource-resolved error message to the main
 * looper. await blocks a background thread on one suspending call. Two methods copy the signed-in
 * user and the server's profiles into the tables ActivityLifecycle manages.
 */
package com.synonor.mytanita.common.helpers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.synonor.mytanita.data.PrefsStorage;
import com.synonor.mytanita.data.network.services.ProfileService;
import com.synonor.mytanita.model.responseModels.BaseGetResponse;
import com.synonor.mytanita.models.User;
import com.synonor.mytanita.models.UserProfile;
import com.synonor.mytanita.repository.UserRepository;
import com.synonor.mytanita.util.ErrorHandler;

import org.koin.java.KoinJavaComponent;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * The account calls of the older screens, over the main repositories and network layer: each runs
 * off the main thread and reports back on it, a failure as the message the main version shows for
 * it.
 */
public class ActivityHelper {

    /**
     * Unit of work for execute: any Exception it throws becomes an error message instead of
     * escaping the pool thread.
     */
    public interface Task<T> {
        T run() throws Exception;
    }

    /**
     * Exactly one of these runs per execute call, always on the main thread.
     */
    public interface Callback<T> {
        void onResult(T result);

        void onError(String message);
    }

    /**
     * Static, so every ActivityHelper shares it. A cached pool creates threads as tasks arrive,
     * reuses idle ones and sets no upper limit.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ActivityHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Runs a suspending call of the main version to its end on the calling (background) thread.
     */
    public static <T> T await(Function2<CoroutineScope, Continuation<? super T>, Object> call) throws InterruptedException {
        // runBlocking holds this thread until the coroutine finishes and rethrows what the call
        // threw; interrupting the waiting thread surfaces as InterruptedException. On the main
        // thread this would freeze the UI.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
    }

    public <T> void execute(Task<T> task, Callback<T> callback) {
        EXECUTOR.execute(() -> {
            try {
                T result = task.run();
                mainHandler.post(() -> callback.onResult(result));
            } catch (Exception e) {
                // The message is resolved on the pool thread before posting, so onError receives
                // only text.
                String message = getErrorMessage(e);
                mainHandler.post(() -> callback.onError(message));
            }
        });
    }

    public String getErrorMessage(Throwable error) {
        // ErrorHandler maps the throwable to a string resource id, which is then read through the
        // application context.
        return context.getString(ErrorHandler.INSTANCE.resolveExceptionMessageId(error, context));
    }

    public Context getContext() {
        return context;
    }

    private UserRepository userRepository() {
        return KoinJavaComponent.get(UserRepository.class);
    }

    /**
     * Changes the signed-in account's e-mail on the server.
     */
    public void updateEmail(String email) throws InterruptedException {
        UserRepository repository = userRepository();
        // Blocks until the repository call finishes. A failure is thrown to the caller, which
        // execute would turn into a message.
        await((scope, continuation) -> repository.changeUsersEmail(email, continuation));
    }

    public void updatePassword(String oldPassword, String newPassword, String confirmPassword) throws InterruptedException {
        UserRepository repository = userRepository();
        await((scope, continuation) -> repository.changePassword(oldPassword, newPassword, confirmPassword, continuation));
    }

    /**
     * After a sign-in through the main version: the account, with the password it was signed in
     * with (null keeps the one stored), comes into the older database, which keeps one user.
     */
    public User saveSignedInUser(String password) {
        ActivityLifecycle data = AppContainer.getActivityLifecycle();
        PrefsStorage prefs = new PrefsStorage();
        // The table is read in id order, so with several rows the lowest id is the one kept up to
        // date.
        List<User> users = data.findAll(User.class);
        User user = users.isEmpty() ? new User() : users.get(0);
        user.setEmail(prefs.getUserEmail());
        if (password != null) {
            user.setPassword(password);
        }
        // Email, token and server id always come from PrefsStorage; only the password depends on
        // the argument.
        user.setToken(prefs.getToken());
        user.setServerId(prefs.getUserId());
        user.setSyncedToServer(1);
        // The same emptiness check picks insert on the first call and update afterwards, so at
        // most one row is ever added here.
        if (users.isEmpty()) {
            data.insert(user);
        } else {
            data.update(user);
        }
        return user;
    }

    /**
     * The signed-in account's profiles on the server come into the older database, where the older
     * screens read them; a profile known by its server id (or a local one under its number) is
     * updated.
     */
    public int importProfiles() throws InterruptedException {
        ActivityLifecycle data = AppContainer.getActivityLifecycle();
        List<User> users = data.findAll(User.class);
        // Without a stored user, the profiles are filed under user id 1.
        int userId = users.isEmpty() ? 1 : users.get(0).getId();
        ProfileService service = KoinJavaComponent.get(ProfileService.class);
        BaseGetResponse<com.synonor.mytanita.model.domain.UserProfile> response =
                await((scope, continuation) -> service.getUserProfiles(0L, continuation));
        List<com.synonor.mytanita.model.domain.UserProfile> remote = response.getCreated();
        // On a null list nothing is written and 0 is returned.
        if (remote == null) {
            return 0;
        }
        for (com.synonor.mytanita.model.domain.UserProfile from : remote) {
            UserProfile known = data.findByServerId(UserProfile.class, from.getServerId());
            if (known == null) {
                // The local profile an account was registered with comes back under its number.
                for (UserProfile local : data.findAll(UserProfile.class)) {
                    // Only profiles still without a server id qualify. The loop does not stop, so
                    // if several share the order, the last one in id order wins. For example, a
                    // local profile with order 2 and server id 0 takes the server id of a remote
                    // profile whose userProfileId is 2.
                    if (local.getServerId() == 0 && from.getUserProfileId() != null && local.getProfileOrder() == from.getUserProfileId()) {
                        known = local;
                    }
                }
            }
            UserProfile profile = known != null ? known : new UserProfile();
            profile.setServerId(from.getServerId());
            profile.setExternalId(from.getExternalId());
            profile.setName(from.getName());
            profile.setWeight(from.getWeight() == null ? 0.0 : from.getWeight());
            profile.setHeight(from.getHeight() == null ? 0.0 : from.getHeight());
            // Only "F", in any case, gives 2; "M", any other text and null all give 1.
            profile.setSex("F".equalsIgnoreCase(from.getSex()) ? 2 : 1);
            profile.setBirthday(from.getBirthday() == null ? 0 : from.getBirthday().intValue());
            profile.setActivityLevel(from.getActivityLevel() == null ? 0 : from.getActivityLevel());
            profile.setStepsLengthWalking(from.getStepsLengthWalking() == null ? 0 : from.getStepsLengthWalking());
            profile.setStepsLengthRunning(from.getStepsLengthRunning() == null ? 0 : from.getStepsLengthRunning());
            profile.setClothesWeight(from.getClothesWeight() == null ? 0.0 : from.getClothesWeight());
            profile.setClothesWeightEntered(Boolean.TRUE.equals(from.getClothesWeightEntered()) ? 1 : 0);
            profile.setSubstractPhoneWeight(Boolean.TRUE.equals(from.getSubtractPhoneWeight()) ? 1 : 0);
            profile.setWeightUnit(from.getWeightUnit() == null ? "kg" : from.getWeightUnit());
            profile.setLengthUnit(from.getLengthUnit() == null ? "cm" : from.getLengthUnit());
            profile.setActive(Boolean.TRUE.equals(from.getActive()) ? 1 : 0);
            // The remote userProfileId becomes the local order, which is also what the matching
            // above compares on the next import.
            profile.setProfileOrder(from.getUserProfileId() == null ? 0 : from.getUserProfileId());
            profile.setUserId(userId);
            profile.setSyncedToServer(1);
            if (known != null) {
                data.update(profile);
            } else {
                data.insert(profile);
            }
        }
        // Counts every remote profile, whether it was updated or inserted.
        return remote.size();
    }
}
