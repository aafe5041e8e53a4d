/*
 * Keeps the signed-in user consistent across the remote user API, the local user table and two
 * live-data holders: one for the user and one for the authentication state. A login checks the
 * code, then getUserInfo, getVpnCredentials and, for some free accounts, getTrafficUsage run as a
 * chain of enqueued calls, each started from the previous callback. The last link hands a
 * converted User to saveOrUpdate, whose background task writes it through the DAO and posts the
 * stored row and a new state. Every request is signed by getHash from the authentication code and
 * command name. Failures are published on MessageBus channels rather than thrown to callers.
 */
package com.brimerex.android.repository.impl;

import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brimerex.android.auth.AuthenticationLiveData;
import com.brimerex.android.auth.AuthenticationState;
import com.brimerex.android.common.analytics.Analytics;
import com.brimerex.android.common.context.ApplicationContextHolder;
import com.brimerex.android.common.exception.CrashlyticsNonFatalException;
import com.brimerex.android.common.logger.Logger;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.Message;
import com.brimerex.android.common.preferences.repository.SharedPreferencesKey;
import com.brimerex.android.common.preferences.repository.SharedPreferencesRepository;
import com.brimerex.android.dao.UserDao;
import com.brimerex.android.db.converter.DateConverter;
import com.brimerex.android.exception.ApiOperationException;
import com.brimerex.android.model.User;
import com.brimerex.android.repository.UserRepository;
import com.brimerex.android.ui.task.LoadCurrentUserTask;
import com.brimerex.android.ws.body.CreateAccountApiRequestBody;
import com.brimerex.android.ws.body.UserApiRequestBody;
import com.brimerex.android.ws.converter.TrafficUsageConverter;
import com.brimerex.android.ws.converter.UserDataConverter;
import com.brimerex.android.ws.dto.PaymentDto;
import com.brimerex.android.ws.dto.TrafficUsageDto;
import com.brimerex.android.ws.dto.UserAuthenticationDataDto;
import com.brimerex.android.ws.dto.UserDto;
import com.brimerex.android.ws.dto.VpnCredentialsDto;
import com.brimerex.android.ws.factory.ApiPaymentClientFactory;
import com.brimerex.android.ws.factory.ApiUserClientFactory;
import com.brimerex.android.ws.params.TrafficUsageParams;
import com.brimerex.android.ws.task.UpdateTrafficUsageTask;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.internal.EverythingIsNonNull;

/**
 * Every remote call is asynchronous, so callers learn of results only through userLiveData,
 * authenticationLiveData or MessageBus messages, never through return values.
 */
public class UserRepositoryImpl implements UserRepository {

    private static final String TAG = "UserRepositoryImpl";

    private final ApiUserClientFactory apiUserClientFactory;
    private final ApiPaymentClientFactory apiPaymentClientFactory;
    private final UserDao userDao;
    private final UserDataConverter userDataConverter;
    private final TrafficUsageConverter trafficUsageConverter;
    /**
     * Created here rather than injected, so this instance is the only source of authentication
     * state; getAuthenticationLiveData exposes it, and logIn's guard reads it.
     */
    private final AuthenticationLiveData authenticationLiveData;
    private final SharedPreferencesRepository sharedPreferencesRepository;
    /**
     * Shared with SaveAsyncTask and UpdateTrafficUsageTask, which post new users into it from
     * background threads; the cached user here is the input for updateUserInfo and
     * updateTrafficUsage.
     */
    private final MutableLiveData<User> userLiveData;

    /**
     * Runs syncUser synchronously, so construction waits for the stored user to load; because
     * syncUser calls LiveData.setValue, which LiveData only allows on the main thread, the
     * repository has to be built there.
     */
    public UserRepositoryImpl(final ApiUserClientFactory apiUserClientFactory,
                              final UserDao userDao,
                              final UserDataConverter userDataConverter,
                              final TrafficUsageConverter trafficUsageConverter,
                              final ApiPaymentClientFactory apiPaymentClientFactory,
                              final MutableLiveData<User> userMutableLiveData,
                              final SharedPreferencesRepository sharedPreferencesRepository) {
        this.apiUserClientFactory = apiUserClientFactory;
        this.userDao = userDao;
        this.userDataConverter = userDataConverter;
        this.trafficUsageConverter = trafficUsageConverter;
        this.apiPaymentClientFactory = apiPaymentClientFactory;
        this.sharedPreferencesRepository = sharedPreferencesRepository;
        this.userLiveData = userMutableLiveData;
        authenticationLiveData = new AuthenticationLiveData();
        // Sets the first authentication state, AUTHENTICATED or UNAUTHENTICATED, so logIn's state
        // check has a value to compare against from the start.
        syncUser(true);
        userLiveData.getValue();
    }

    /**
     * Only starts when the state is UNAUTHENTICATED, LOGGED_OUT or REQUEST_FAILED; in any other
     * state, for example LOGIN_STARTED during a login already in flight, the call does nothing.
     * The first request only checks that the code is accepted; the user data itself is fetched
     * again by getUserInfo, which continues the chain.
     */
    @Override
    public void logIn(final String authenticationCode) throws ApiOperationException {
        Logger.i(TAG, "Logging in.");
        if (AuthenticationState.UNAUTHENTICATED.equals(authenticationLiveData.getState()) ||
                AuthenticationState.LOGGED_OUT.equals(authenticationLiveData.getState()) ||
                AuthenticationState.REQUEST_FAILED.equals(authenticationLiveData.getState())) {
            // The hash is computed before LOGIN_STARTED is posted, so if hashing throws
            // ApiOperationException the state stays unchanged and logIn can be called again.
            String hash = getHash(authenticationCode, "user_info");

            authenticationLiveData.postValue(AuthenticationState.LOGIN_STARTED);
            UserApiRequestBody requestBody = new UserApiRequestBody(
                    "auth_code",
                    authenticationCode,
                    "user_info",
                    hash
            );

            apiUserClientFactory.getApiUserClientInstance()
                    .executeCommand(requestBody)
                    .enqueue(new Callback<UserDto>() {
                        @Override
                        @EverythingIsNonNull
                        public void onResponse(final Call<UserDto> call, final Response<UserDto> response) {
                            UserDto userDto = response.body();
                            // A missing body or an error flag is treated as a rejected code, which
                            // moves the state to INVALID_AUTHENTICATION; that state is not one
                            // logIn's guard accepts.
                            if (userDto == null || userDto.getError()) {
                                authenticationLiveData.postValue(AuthenticationState.INVALID_AUTHENTICATION);
                                Logger.e(TAG, "Invalid authentication code!");
                            } else {
                                Analytics.logEvent(Analytics.Event.LOGIN);
                                getUserInfo(authenticationCode);
                            }
                        }

                        @Override
                        @EverythingIsNonNull
                        public void onFailure(final Call<UserDto> call, final Throwable t) {
                            String errorMessage = "Login failed";
                            if (t.getMessage() != null && !t.getMessage().isEmpty()) {
                                errorMessage = t.getMessage();
                            }
                            Logger.e(TAG, errorMessage);
                            // REQUEST_FAILED is one of the states logIn's guard accepts, so a
                            // network failure leaves the login open to a retry.
                            authenticationLiveData.setValue(AuthenticationState.REQUEST_FAILED);
                            apiUserClientFactory.dispose();
                        }
                    });
        }
    }

    /**
     * Removes the {@code User} from the local repository.
     */
    @Override
    public void logOut() {
        Logger.i(TAG, "Logging out!");
        // Runs on the thread-pool executor rather than the serial executor that saveOrUpdate uses.
        DeleteAsyncTask.of(userDao, authenticationLiveData)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Returns false and sends no request when no user is cached; true only means a refresh was
     * started, not that it succeeded.
     */
    @Override
    public Boolean updateUserInfo() {
        User cachedUser = userLiveData.getValue();
        if (cachedUser == null) {
            return false;
        }
        getUserInfo(cachedUser.getAuthenticationCode());
        return true;
    }

    /**
     * Sends the user_info command for the given code; on a valid body it passes the user DTO on to
     * getVpnCredentials, and the stored user is only written once that later step finishes.
     */
    @Override
    public void getUserInfo(final String authenticationCode) throws ApiOperationException {
        Logger.i(TAG, "Updating user info.");
        String hash = getHash(authenticationCode, "user_info");

        UserApiRequestBody requestBody = new UserApiRequestBody(
                "auth_code",
                authenticationCode,
                "user_info",
                hash
        );

        apiUserClientFactory.getApiUserClientInstance()
                .executeCommand(requestBody)
                .enqueue(new Callback<UserDto>() {
                    @Override
                    @EverythingIsNonNull
                    public void onResponse(Call<UserDto> call, Response<UserDto> response) {
                        UserDto userDto = response.body();
                        // A null body covers non-success HTTP responses as well, since Retrofit
                        // leaves body() null for them.
                        if (userDto == null || userDto.getError()) {
                            Logger.e(TAG, "Getting user info failure!");
                            // This failure message carries the auth_code key, while the one from
                            // onFailure below carries none, so subscribers must handle both
                            // shapes.
                            MessageBus.publish(
                                    MessageBusChannel.USER_INFO_RETRIEVING_FAILURE,
                                    Message.getInstance()
                                            .set("auth_code", authenticationCode)
                            );
                        } else {
                            getVpnCredentials(authenticationCode, userDto);
                        }
                        apiUserClientFactory.dispose();
                    }

                    @Override
                    @EverythingIsNonNull
                    public void onFailure(Call<UserDto> call, Throwable t) {
                        String errorMessage = "Info failed";
                        if (t.getMessage() != null && !t.getMessage().isEmpty()) {
                            errorMessage = t.getMessage();
                        }
                        Logger.e(TAG, errorMessage);

                        MessageBus.publish(
                                MessageBusChannel.USER_INFO_RETRIEVING_FAILURE,
                                Message.getInstance()
                        );
                        apiUserClientFactory.dispose();
                    }
                });

    }

    /**
     * Holds the user DTO from the previous step so both results can be merged by userDataConverter
     * once the vpn_credentials command answers.
     */
    private void getVpnCredentials(final String authenticationCode, UserDto userDto) {
        Logger.i(TAG, "Getting vpn credentials");
        String hash = getHash(authenticationCode, "vpn_credentials");
        UserApiRequestBody requestBody = new UserApiRequestBody(
                "auth_code",
                authenticationCode,
                "vpn_credentials",
                hash
        );

        apiUserClientFactory.getApiUserClientInstance()
                .getVpnCredentials(requestBody)
                .enqueue(new Callback<VpnCredentialsDto>() {
                    @Override
                    @EverythingIsNonNull
                    public void onResponse(Call<VpnCredentialsDto> call, Response<VpnCredentialsDto> response) {
                        VpnCredentialsDto vpnCredentialsDto = response.body();
                        // An error here is only logged; unlike onFailure, it publishes no failure
                        // message, and nothing is saved.
                        if (vpnCredentialsDto == null || vpnCredentialsDto.getError()) {
                            Logger.e(TAG, "Getting vpn credentials failed!");
                        } else {
                            // Free accounts with a non-zero status get one more round trip for
                            // traffic usage before saving; all other accounts are saved straight
                            // away. For example, a free account with status 1 goes to
                            // getTrafficUsage, and a free account with status 0 is saved directly.
                            if (userDto.getIsFreeAccount() && userDto.getStatus() != 0) {
                                getTrafficUsage(userDataConverter.convert(userDto, vpnCredentialsDto,
                                        UserAuthenticationDataDto.getInstance(authenticationCode)));
                            } else {
                                saveOrUpdate(userDataConverter.convert(userDto, vpnCredentialsDto,
                                        UserAuthenticationDataDto.getInstance(authenticationCode)));
                            }
                        }
                        apiUserClientFactory.dispose();
                    }

                    @Override
                    @EverythingIsNonNull
                    public void onFailure(Call<VpnCredentialsDto> call, Throwable t) {
                        String errorMessage = "Credentials failed";
                        if (t.getMessage() != null && !t.getMessage().isEmpty()) {
                            errorMessage = t.getMessage();
                        }
                        Logger.e(TAG, errorMessage);

                        MessageBus.publish(
                                MessageBusChannel.USER_INFO_RETRIEVING_FAILURE,
                                Message.getInstance()
                        );
                        apiUserClientFactory.dispose();
                    }
                });

    }

    /**
     * Adds traffic usage and the server's current date to an already converted user, then saves
     * it.
     */
    private void getTrafficUsage(final User user) {
        Logger.i(TAG, "Getting traffic usage");
        String hash = getHash(user.getAuthenticationCode(), "traffic_usage");
        UserApiRequestBody requestBody = new UserApiRequestBody(
                "auth_code",
                user.getAuthenticationCode(),
                "traffic_usage",
                hash
        );

        apiUserClientFactory.getApiUserClientInstance()
                .getTrafficUsage(requestBody)
                .enqueue(new Callback<TrafficUsageDto>() {
                    @Override
                    public void onResponse(Call<TrafficUsageDto> call, Response<TrafficUsageDto> response) {
                        TrafficUsageDto trafficUsageDto = response.body();
                        // Only a null body counts as failure here; this DTO has no error flag
                        // checked.
                        if (trafficUsageDto == null) {
                            Logger.e(TAG, "Getting traffic usage failure!");
                            MessageBus.publish(
                                    MessageBusChannel.USER_INFO_RETRIEVING_FAILURE,
                                    Message.getInstance()
                                            .set("auth_code", user.getAuthenticationCode())
                            );
                            apiUserClientFactory.dispose();
                        } else {
                            user.setTrafficUsage(trafficUsageConverter.convert(trafficUsageDto));
                            // The current date is only set when the server sends one;
                            // SaveAsyncTask uses it as the fallback opening date when it saves a
                            // user for the first time.
                            if (trafficUsageDto.getCurrentDate() != null) {
                                user.setCurrentDate(DateConverter.toDate(trafficUsageDto.getCurrentDate()));
                            }
                            // On success the user goes to saveOrUpdate; dispose is only called on
                            // the failure paths of this callback.
                            saveOrUpdate(user);
                        }
                    }

                    @Override
                    public void onFailure(Call<TrafficUsageDto> call, Throwable t) {
                        String errorMessage = "TrafficUsage failed";
                        if (t.getMessage() != null && !t.getMessage().isEmpty()) {
                            errorMessage = t.getMessage();
                        }
                        Logger.e(TAG, errorMessage);

                        MessageBus.publish(
                                MessageBusChannel.USER_INFO_RETRIEVING_FAILURE,
                                Message.getInstance()
                                        .set("auth_code", user.getAuthenticationCode())
                        );
                        apiUserClientFactory.dispose();
                    }
                });
    }


    /**
     * Refreshes traffic usage for a cached user whose status is 1; the work and the write-back are
     * handed to UpdateTrafficUsageTask.
     */
    @Override
    public void updateTrafficUsage() {
        Logger.i(TAG, "Updating traffic usage");
        User existingUser = userLiveData.getValue();

        // DeleteAsyncTask clears the table but not userLiveData, so a user can still be cached
        // after logout; the LOGGED_OUT check keeps such a user from being refreshed.
        if (existingUser != null &&
                !AuthenticationState.LOGGED_OUT.equals(authenticationLiveData.getState())
                && existingUser.getStatus() == 1) {

            String authCode = userLiveData.getValue().getAuthenticationCode();
            String hash = getHash(authCode, "traffic_usage");

            // TrafficUsageParams takes the command name second and the code third, in a different
            // order from UserApiRequestBody.
            TrafficUsageParams params = new TrafficUsageParams(
                    "auth_code",
                    "traffic_usage",
                    authCode,
                    hash
            );

            // Gets the DAO, a client instance, the converter and the shared live data, so it can
            // fetch, store and publish the new usage.
            UpdateTrafficUsageTask.getInstance(
                    userDao,
                    apiUserClientFactory.getApiUserClientInstance(),
                    trafficUsageConverter,
                    userLiveData,
                    params
            ).execute();
        }
    }


    /**
     * Save user in the local repository.
     */
    @Override
    public void saveOrUpdate(final User user) {
        // AsyncTask.execute uses the serial executor, so saves run one at a time in the order they
        // are submitted, off the calling thread.
        SaveAsyncTask.of(userDao, userLiveData, authenticationLiveData).execute(user);
    }

    @Override
    public AuthenticationLiveData getAuthenticationLiveData() {
        return authenticationLiveData;
    }

    @Override
    public void createAccount(String email) {
        Logger.i(TAG, "Creating account.");
        // Fetch the device ID
        String deviceId = this.sharedPreferencesRepository.getString(
                SharedPreferencesKey.CREATE_ACCOUNT_UUID);

        // Build the signature: md5(md5(secret) + params)
        String signatureString = "os=androidop=registrationdevice_id=" + deviceId +
                "email=" + email;
        // Hash it
        String signature = hashUsingMD5(
                hashUsingMD5(ApplicationContextHolder.getApiRegistrationSecret()) +
                        signatureString
        );

        // Sends the command name, device ID, email and the signature built above; the request goes
        // through the payment client, not the user client.
        CreateAccountApiRequestBody requestBody = new CreateAccountApiRequestBody(
                "registration",
                deviceId,
                email,
                signature
        );

        apiPaymentClientFactory.create().createFreeTrial(requestBody)
                .enqueue(new Callback<PaymentDto>() {
                    @Override
                    @EverythingIsNonNull
                    public void onResponse(final Call<PaymentDto> call,
                                           final Response<PaymentDto> response) {

                        boolean isExpiredError = false;
                        PaymentDto paymentDto = response.body();

                        // A returned authentication code counts as success: the free-trial message
                        // is published first, then logIn runs the full login chain with that code.
                        if (paymentDto != null && paymentDto.getAuthenticationCode() != null) {
                            MessageBus.publish(
                                    MessageBusChannel.FREE_TRIAL,
                                    Message.getInstance().set("error", false)
                            );
                            Analytics.logEvent(Analytics.Event.SIGN_UP);
                            logIn(paymentDto.getAuthenticationCode());
                        } else {
                            // Only error codes 210009 and 210010 set isExpiredError; any other
                            // error, or a missing body, is reported as a plain error with
                            // isExpiredError false.
                            if (paymentDto != null && paymentDto.getErrorCode() != null &&
                                    (paymentDto.getErrorCode().intValue() == 210009 || paymentDto.getErrorCode().intValue() == 210010)) {
                                isExpiredError = true;
                            }
                            MessageBus.publish(
                                    MessageBusChannel.FREE_TRIAL,
                                    Message.getInstance()
                                            .set("error", true)
                                            .set("isExpiredError", isExpiredError)
                            );
                        }
                    }

                    @Override
                    @EverythingIsNonNull
                    public void onFailure(final Call<PaymentDto> call, final Throwable t) {
                        // A null throwable message becomes an empty string; the published message
                        // is the same as for a plain error response.
                        String errorMessage = t.getMessage() != null ?
                                t.getMessage() :
                                "";
                        Logger.e(TAG, "Free trial API call failed: " + errorMessage);
                        MessageBus.publish(
                                MessageBusChannel.FREE_TRIAL,
                                Message.getInstance()
                                        .set("error", true)
                                        .set("isExpiredError", false)
                        );
                    }
                });
    }

    public LiveData<User> getUserLiveData() {
        return userLiveData;
    }

    /**
     * Loads the current user from the local repository into the live data if it is not loaded yet.
     * Blocks until the load has finished.
     *
     * @return {@code User} synced from the local repository
     */
    public User syncUser(final Boolean fallbackChance) {
        try {
            User user;
            // Loads from the DAO only when nothing is cached; execute().get() waits for the load,
            // so the caller's thread blocks until the query returns.
            if (userLiveData.getValue() == null) {
                user = new LoadCurrentUserTask(userDao).execute().get();
                if (user != null) {
                    userLiveData.setValue(user);
                }
                // The state is set whether or not a user was found, so a missing row moves the
                // state to UNAUTHENTICATED.
                authenticationLiveData.setValue(
                        user != null ? AuthenticationState.AUTHENTICATED :
                                AuthenticationState.UNAUTHENTICATED);
            } else {
                user = userLiveData.getValue();
            }
            return user;
        } catch (Exception exception) {
            Logger.e(TAG, "Unable to sync user!");
            // The first failure, called with true, retries once with false; a second failure is
            // recorded and rethrown as IllegalStateException, so there is at most one retry.
            if (!fallbackChance) {
                Logger.recordToCrashlytics(exception);
                throw new IllegalStateException(exception);
            }
            return syncUser(false);
        }
    }

    /**
     * Signs a user API command. For code "abc" and command "user_info", the base string is
     * "authentication_code=abcaccess=auth_codecommand=user_info"; its MD5 hex is appended to the
     * API secret, and that whole string is hashed again.
     */
    private String getHash(final String authenticationCode, final String commandName) {
        String signatureBase = "authentication_code=" + authenticationCode +
                "access=auth_code" + "command=" + commandName;

        String apiSecret = ApplicationContextHolder.getApiSecret();

        // The order matters: the secret comes first and the inner hash is of the base string only;
        // the server-side check must rebuild the same order.
        return hashUsingMD5(apiSecret + hashUsingMD5(signatureBase));
    }

    private String hashUsingMD5(final String stringToHash) {
        StringBuilder stringBuilder = new StringBuilder();

        try {
            // getBytes uses the platform's default charset to encode the string before hashing.
            byte[] bytes = MessageDigest.getInstance("MD5").digest(stringToHash.getBytes());
            // BigInteger drops leading zero digits, so a digest starting with byte 0x0f gives 31
            // hex characters; one "0" is then prepended to always get the 32-character MD5 form.
            String hexString = new BigInteger(1, bytes).toString(16);
            stringBuilder
                    .append(StringUtils.repeat("0", 32 - hexString.length()))
                    .append(hexString);
        } catch (NoSuchAlgorithmException exception) {
            Logger.e(TAG, exception.getMessage());
            throw new ApiOperationException("Unable to make hash", exception);
        }
        return stringBuilder.toString();
    }

    /**
     * Clears every stored user and then announces LOGGED_OUT; it does not touch userLiveData.
     */
    private static class DeleteAsyncTask extends AsyncTask<Void, Void, Void> {
        private final UserDao userDao;
        private final AuthenticationLiveData authenticationLiveData;

        private DeleteAsyncTask(final UserDao userDao,
                                final AuthenticationLiveData authenticationLiveData) {
            this.userDao = userDao;
            this.authenticationLiveData = authenticationLiveData;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            userDao.deleteAll();
            // postValue is needed because doInBackground runs off the main thread; observers get
            // LOGGED_OUT only after deleteAll has returned.
            authenticationLiveData.postValue(AuthenticationState.LOGGED_OUT);
            Analytics.logEvent(Analytics.Event.LOGOUT);
            return null;
        }

        public static DeleteAsyncTask of(final UserDao userDao,
                                         final AuthenticationLiveData authenticationState) {
            return new DeleteAsyncTask(userDao, authenticationState);
        }
    }

    /**
     * Writes one user, inserting it the first time and updating it after that, then publishes the
     * stored row and a fitting authentication state.
     */
    private static class SaveAsyncTask extends AsyncTask<User, Void, Void> {

        private final UserDao userDao;
        private final MutableLiveData<User> userLiveData;
        private final AuthenticationLiveData authenticationLiveData;

        private SaveAsyncTask(final UserDao userDao,
                              final MutableLiveData<User> userLiveData,
                              final AuthenticationLiveData authenticationLiveData) {
            this.userDao = userDao;
            this.userLiveData = userLiveData;
            this.authenticationLiveData = authenticationLiveData;
        }


        @Override
        protected Void doInBackground(final User... users) {
            // Check if there is already a user
            User existingUser = userDao.get();

            // Only the first argument is used; saveOrUpdate always passes exactly one user.
            User newUser = users[0];

            // With no stored row this is a first login: missing dates are reported, defaulted, and
            // the state becomes LOGGED_IN.
            if (existingUser == null) {
                // Report a first login that came without dates
                if (newUser.getDateClose() == null) {
                    // The report is only made when the closing date is missing, but it lists both
                    // dates: a user with neither date is logged as "=date_open= =date_close=".
                    String missingParams = "";
                    if (newUser.getDateOpen() == null) {
                        missingParams += "=date_open= ";
                    }
                    if (newUser.getDateClose() == null) {
                        missingParams += "=date_close=";
                    }
                    Logger.e(TAG, "First login came with empty: " + missingParams);
                    Logger.recordToCrashlytics(
                            new CrashlyticsNonFatalException(
                                    "First login came with empty: " + missingParams)
                    );
                }

                // The opening date falls back to the server's current date, which only
                // getTrafficUsage sets, so it can still be null after this step.
                if (newUser.getDateOpen() == null) {
                    newUser.setDateOpen(newUser.getCurrentDate());
                }

                if (newUser.getDateClose() == null) {
                    // A missing closing date is stored as Date(0), the start of the Unix epoch, so
                    // the row always has a non-null closing date.
                    newUser.setDateClose(new Date(0));
                }
                // Save user
                userDao.save(newUser);
                authenticationLiveData.postValue(AuthenticationState.LOGGED_IN);
            } else {
                // Update existing user
                newUser.setId(existingUser.getId());

                // Keeping the stored ID makes update overwrite the existing row, and missing dates
                // are taken from it, so a response without dates keeps the earlier ones.
                if (newUser.getDateClose() == null) {
                    newUser.setDateClose(existingUser.getDateClose());
                }

                if (newUser.getDateOpen() == null) {
                    newUser.setDateOpen(existingUser.getDateOpen());
                }

                userDao.update(newUser);

                // LOGIN_STARTED is left as it is, so a login that finds an existing row keeps that
                // state; other states, such as UNAUTHENTICATED, become AUTHENTICATED.
                if (!AuthenticationState.AUTHENTICATED.equals(authenticationLiveData.getState())
                        && !AuthenticationState.LOGIN_STARTED.equals(authenticationLiveData.getState())) {
                    authenticationLiveData.postValue(AuthenticationState.AUTHENTICATED);
                }
            }
            // The row is read back from the DAO, so observers receive the stored values, including
            // the merged dates, not the object passed in.
            userLiveData.postValue(userDao.get());
            return null;
        }

        public static SaveAsyncTask of(final UserDao userDao, final MutableLiveData<User> userLiveData, final AuthenticationLiveData authenticationLiveData) {
            return new SaveAsyncTask(userDao, userLiveData, authenticationLiveData);
        }
    }
}
