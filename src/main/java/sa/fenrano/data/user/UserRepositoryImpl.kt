/*
 * Bridges the user repository interface to a remote source and a local cache, and runs most calls
 * on the injected ioContext. Most methods build a request object from plain arguments, pass it to
 * userRemote and return its Result unchanged. A few also write to userCache on Result.Success. PIN
 * verification stores the token and user, and profile updates, loyalty redemption and vouchers
 * refresh the cached account details. updateProfile reads the cached user id, so it needs a user
 * already saved, which verifyLoginPin does on success.
 */
package sa.fenrano.data.user

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.CoroutineContext

import sa.fenrano.data.entities.AccountDetails
import sa.fenrano.data.entities.AddDonationRequest
import sa.fenrano.data.entities.AddToFavoritesRequest
import sa.fenrano.data.entities.AddVoucherRequest
import sa.fenrano.data.entities.AuthorizeTransactionRequest
import sa.fenrano.data.entities.CameraLocation
import sa.fenrano.data.entities.ConfirmTransactionRequest
import sa.fenrano.data.entities.CreateRequestBody
import sa.fenrano.data.entities.CreateRequestResponse
import sa.fenrano.data.entities.LoginRequest
import sa.fenrano.data.entities.LoyaltyPointsConfigs
import sa.fenrano.data.entities.NotificationsPreferenceRequest
import sa.fenrano.data.entities.PromoCode
import sa.fenrano.data.entities.RedeemLoyaltyPointsRequest
import sa.fenrano.data.entities.RedeemPartnerLoyaltyPointsRequest
import sa.fenrano.data.entities.RegisterFCMTokenRequest
import sa.fenrano.data.entities.ReviewTechnicianRequest
import sa.fenrano.data.entities.SendGiftRequest
import sa.fenrano.data.entities.SignupRequest
import sa.fenrano.data.entities.Technician
import sa.fenrano.data.entities.UpdateProfileRequest
import sa.fenrano.data.entities.User
import sa.fenrano.data.entities.VerifyLoginPinRequest
import sa.fenrano.data.entities.AddVoucherResponse
import sa.fenrano.data.entities.AuthorizeTransactionResponse
import sa.fenrano.data.entities.EstimateLoyaltyPointsResponse
import sa.fenrano.data.entities.FavoritesResponse
import sa.fenrano.data.entities.GenerateReferralLinkResponse
import sa.fenrano.data.entities.LoginResponse
import sa.fenrano.data.entities.OfferListResponse
import sa.fenrano.data.entities.RedeemLoyaltyPointsResponse
import sa.fenrano.data.entities.RedeemPartnerLoyaltyPointsResponse
import sa.fenrano.network.Result
import sa.fenrano.utils.PaymentIntent

/**
 * Holds no state of its own: all persisted data lives in userCache, and ioContext is the context
 * that withContext switches to in most methods.
 */
internal class UserRepositoryImpl(
    private val ioContext: CoroutineContext,
    private val userCache: UserCache,
    private val userRemote: UserRemote,
) : UserRepository {
    /**
     * Sends only the username and leaves the cache untouched; the token and user are stored later,
     * by verifyLoginPin.
     */
    override suspend fun login(username: String): Result<Unit> = withContext(ioContext) {
        val loginRequest = LoginRequest(username)
        userRemote.login(loginRequest)
    }

    override suspend fun signup(
        username: String,
        name: String,
        email: String,
        birthDate: String?,
        gender: String?,
        city: String?,
        referredBy: String?
    ): Result<Unit> = withContext(ioContext) {
        // The arguments are passed by position, so their order must match SignupRequest's
        // constructor; absent optional fields go through as null.
        val signUpRequest =
            SignupRequest(username, name, email, birthDate, gender, city, referredBy)
        userRemote.signUp(signUpRequest)
    }

    override suspend fun verifyLoginPin(
        username: String,
        password: String
    ): Result<LoginResponse> = withContext(ioContext) {
        // The third argument is a fixed literal, the same on every call.
        val verifyLoginPinRequest = VerifyLoginPinRequest(username, password, "IDFA")
        // also returns the remote result unchanged, so callers see failures too; the cache is
        // written only on success and stays as it was on failure.
        userRemote.verifyLoginPin(verifyLoginPinRequest).also {
            if (it is Result.Success) {
                // Token and user are saved separately. If the response has a token but no user,
                // only the token is stored and any earlier cached user remains.
                it.value.token?.let { token -> userCache.saveUserToken(token) }
                it.value.user?.let { user -> userCache.saveUser(user) }
            }
        }
    }

    /**
     * Returns whatever token userCache holds, which verifyLoginPin sets on success.
     */
    override suspend fun getLoggedInUserToken(): String? = withContext(ioContext) {
        userCache.getUserToken()
    }

    override suspend fun addPromoCode(
        promoCode: String,
        latitude: String,
        longitude: String,
        field: String
    ): Result<PromoCode> = withContext(ioContext) {
        userRemote.addPromoCode(promoCode, latitude, longitude, field)
    }

    override suspend fun createRequest(request: CreateRequestBody): Result<CreateRequestResponse> =
        withContext(ioContext) {
            userRemote.createRequest(request)
        }

    /**
     * Not a suspend function and uses no withContext, so it runs on the caller's thread.
     */
    override fun getUserTokenAsync(): String? {
        return userCache.getUserTokenAsync()
    }

    override fun deleteUserAsync() {
        userCache.deleteUserAsync()
    }

    override suspend fun getAccountDetails(): Flow<Result<AccountDetails>> =
        withContext(ioContext) {
            // Yields one or two values. With details cached, it emits the cached Success first and
            // then the remote Result; with nothing cached, it emits only the remote Result. A
            // remote failure still follows a cached value, and the cache keeps the old details.
            flow {
                // Emit the cached details first, then the fresh remote result
                userCache.getAccountDetails()?.let { emit(Result.Success(it)) }
                userRemote.getAccountDetails().also {
                    if (it is Result.Success) {
                        userCache.saveAccountDetails(it.value)
                    }
                }.let { emit(it) }
            }
        }

    /**
     * Reads only the cache: there is no remote call and no switch to ioContext.
     */
    override suspend fun getCachedAccountDetails(): AccountDetails? = userCache.getAccountDetails()

    override suspend fun authorizeTransaction(
        request: AuthorizeTransactionRequest,
        paymentIntent: PaymentIntent
    ): Result<AuthorizeTransactionResponse> = withContext(ioContext) {
        userRemote.authorizeTransaction(request, paymentIntent)
    }

    override suspend fun confirmTransaction(
        request: ConfirmTransactionRequest,
        paymentIntent: PaymentIntent
    ): Result<Unit> = withContext(ioContext) {
        userRemote.confirmTransaction(request, paymentIntent)
    }

    override suspend fun registerFCMToken(fcmToken: String): Result<Unit> = withContext(ioContext) {
        // The platform is sent as a fixed literal alongside the token.
        val registerFCMTokenRequest = RegisterFCMTokenRequest(fcmToken, "android")
        userRemote.registerFCMToken(registerFCMTokenRequest)
    }

    /**
     * Calls userRemote on the caller's context, without withContext.
     */
    override suspend fun unregisterFCMToken(): Result<Unit> {
        return userRemote.unregisterFCMToken()
    }

    override suspend fun getLoggedInUser(): User? {
        return withContext(ioContext) { userCache.getUser() }
    }

    override suspend fun getTechnicianDetails(technicianId: String): Result<Technician> {
        return withContext(ioContext) { userRemote.getTechnicianDetails(technicianId) }
    }

    override suspend fun getOffers(skip: Int, limit: Int): Result<OfferListResponse> {
        return withContext(ioContext) { userRemote.getOffers(skip, limit) }
    }

    override suspend fun updateProfile(request: UpdateProfileRequest): Result<AccountDetails> {
        return withContext(ioContext) {
            // Throws IllegalArgumentException before any network call if no user is cached or its
            // id is null, for example before verifyLoginPin has succeeded.
            val id = requireNotNull(userCache.getUser()?.id)
            userRemote.updateProfile(request, id).also {
                if (it is Result.Success) {
                    // The account details the server returns replace the cached copy as a whole.
                    userCache.saveAccountDetails(it.value)
                }
            }
        }
    }

    override suspend fun switchNotificationsPreference(isEnabled: Boolean): Result<Unit> =
        withContext(ioContext) {
            val request = NotificationsPreferenceRequest(isEnabled)
            userRemote.switchNotificationsPreference(request)
        }

    override suspend fun getFavorites(): Result<FavoritesResponse> {
        return withContext(ioContext) { userRemote.getFavorites() }
    }

    override suspend fun reviewTechnician(request: ReviewTechnicianRequest): Result<Unit> {
        return withContext(ioContext) { userRemote.reviewTechnician(request) }
    }

    override suspend fun getLoyaltyPointsConfigs(): Result<LoyaltyPointsConfigs> {
        return withContext(ioContext) { userRemote.getLoyaltyPointsConfigs() }
    }

    /**
     * The count is wrapped in a request object as is; any checks on its range happen outside this
     * method.
     */
    override suspend fun redeemLoyaltyPoints(pointsCount: Int): Result<RedeemLoyaltyPointsResponse> {
        return withContext(ioContext) {
            val request = RedeemLoyaltyPointsRequest(pointsCount)
            // On success only the credits field of the cached details changes. For example, cached
            // credits of 50 and response credits of 80 leave the cache at 80 with all other fields
            // unchanged. If nothing is cached, nothing is saved.
            userRemote.redeemLoyaltyPoints(request).also {
                if (it is Result.Success) {
                    val accountDetails = userCache.getAccountDetails()
                    accountDetails?.copy(credits = it.value.credits)?.let { newValue ->
                        userCache.saveAccountDetails(newValue)
                    }
                }
            }
        }
    }

    /**
     * Unlike redeemLoyaltyPoints, this passes the raw count and never touches the cache.
     */
    override suspend fun estimateLoyaltyPoints(pointsCount: Int): Result<EstimateLoyaltyPointsResponse> {
        return withContext(ioContext) { userRemote.estimateLoyaltyPoints(pointsCount) }
    }

    override suspend fun addTechnicianToFavorites(request: AddToFavoritesRequest): Result<Unit> {
        return withContext(ioContext) { userRemote.addTechnicianToFavorites(request) }
    }

    override suspend fun addVoucher(voucher: String): Result<AddVoucherResponse> {
        return withContext(ioContext) {
            val request = AddVoucherRequest(voucher)
            // Applies the same credit patch as redeemLoyaltyPoints, using the voucher response's
            // credits, and likewise saves nothing when no details are cached.
            userRemote.addVoucher(request).also {
                if (it is Result.Success) {
                    val accountDetails = userCache.getAccountDetails()
                    accountDetails?.copy(credits = it.value.credits)?.let { newValue ->
                        userCache.saveAccountDetails(newValue)
                    }
                }
            }
        }
    }

    override suspend fun addDonation(request: AddDonationRequest): Result<Unit> {
        return withContext(ioContext) { userRemote.addDonation(request) }
    }

    override suspend fun generateReferralLink(): Result<GenerateReferralLinkResponse> {
        return withContext(ioContext) { userRemote.generateReferralLink() }
    }

    /**
     * Returns only the remote result; the cached credits are not updated here, unlike in
     * redeemLoyaltyPoints and addVoucher.
     */
    override suspend fun redeemPartnerLoyaltyPoints(request: RedeemPartnerLoyaltyPointsRequest): Result<RedeemPartnerLoyaltyPointsResponse> {
        return withContext(ioContext) { userRemote.redeemPartnerLoyaltyPoints(request) }
    }

    override suspend fun sendGift(request: SendGiftRequest): Result<Unit> {
        return withContext(ioContext) { userRemote.sendGift(request) }
    }

    /**
     * Stored only in userCache, with no remote call and no switch to ioContext.
     */
    override suspend fun saveUserAddress(location: CameraLocation) {
        userCache.saveUserAddress(location)
    }

    /**
     * Returns the list userCache holds, with no remote call.
     */
    override suspend fun getUserAddresses(): List<CameraLocation> {
        return userCache.getUserAddresses()
    }
}
