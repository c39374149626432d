/*
 * Declares the data operations the app calls for the user, most of them the same network calls as
 * UserRemote but taking plain values where the remote takes request objects: a username and
 * password, a voucher string, a points count, an FCM token or a Boolean for notifications. Several
 * members have no counterpart in UserRemote, namely the token and logged-in user lookups, the
 * cached account details, deleteUserAsync and the saved addresses, so nothing in the remote layer
 * answers them. getAccountDetails is the one member that returns a Flow of Results rather than a
 * single Result.
 */
package sa.fenrano.data.user

import kotlin.Unit

import kotlinx.coroutines.flow.Flow

import sa.fenrano.data.entities.AccountDetails
import sa.fenrano.data.entities.AddDonationRequest
import sa.fenrano.data.entities.AddToFavoritesRequest
import sa.fenrano.data.entities.AddVoucherResponse
import sa.fenrano.data.entities.AuthorizeTransactionRequest
import sa.fenrano.data.entities.AuthorizeTransactionResponse
import sa.fenrano.data.entities.CameraLocation
import sa.fenrano.data.entities.ConfirmTransactionRequest
import sa.fenrano.data.entities.CreateRequestBody
import sa.fenrano.data.entities.CreateRequestResponse
import sa.fenrano.data.entities.EstimateLoyaltyPointsResponse
import sa.fenrano.data.entities.FavoritesResponse
import sa.fenrano.data.entities.GenerateReferralLinkResponse
import sa.fenrano.data.entities.LoginResponse
import sa.fenrano.data.entities.LoyaltyPointsConfigs
import sa.fenrano.data.entities.OfferListResponse
import sa.fenrano.data.entities.PromoCode
import sa.fenrano.data.entities.RedeemLoyaltyPointsResponse
import sa.fenrano.data.entities.RedeemPartnerLoyaltyPointsRequest
import sa.fenrano.data.entities.RedeemPartnerLoyaltyPointsResponse
import sa.fenrano.data.entities.ReviewTechnicianRequest
import sa.fenrano.data.entities.SendGiftRequest
import sa.fenrano.data.entities.Technician
import sa.fenrano.data.entities.UpdateProfileRequest
import sa.fenrano.data.entities.User
import sa.fenrano.network.Result
import sa.fenrano.utils.PaymentIntent

/**
 * Manage User scope.
 * 1. Login and Signup
 * 2. FCM General Token management scope
 */
interface UserRepository {

    /**
     * Suspends and may return null; getUserTokenAsync below also gives a nullable String but
     * without suspending, so it can be called outside a coroutine.
     */
    suspend fun getLoggedInUserToken(): String?

    fun getUserTokenAsync(): String?

    suspend fun login(username: String): Result<Unit>

    /**
     * Pairs with login(username): it takes the same username plus the password, which UserRemote
     * receives packed into a VerifyLoginPinRequest.
     */
    suspend fun verifyLoginPin(username: String, password: String): Result<LoginResponse>

    /**
     * Only username, name and email are required; the other fields may be null.
     */
    suspend fun signup(
        username: String,
        name: String,
        email: String,
        birthDate: String?,
        gender: String?,
        city: String?,
        referredBy: String?,
    ): Result<Unit>

    suspend fun getLoggedInUser(): User?

    suspend fun getOffers(skip: Int, limit: Int): Result<OfferListResponse>

    suspend fun addPromoCode(
        promoCode: String,
        latitude: String,
        longitude: String,
        field: String,
    ): Result<PromoCode>

    suspend fun createRequest(request: CreateRequestBody): Result<CreateRequestResponse>

    /**
     * Returns a Flow of Results, so a collector may receive more than one value, whereas
     * getCachedAccountDetails returns a bare nullable AccountDetails with no Result wrapper or
     * error case.
     */
    suspend fun getAccountDetails(): Flow<Result<AccountDetails>>

    suspend fun getCachedAccountDetails(): AccountDetails?

    fun deleteUserAsync()

    /**
     * saveUserAddress and getUserAddresses work on CameraLocation values and have no UserRemote
     * counterpart; getUserAddresses returns a non-null List, so callers get a list, possibly
     * empty, rather than null.
     */
    suspend fun saveUserAddress(location: CameraLocation)

    suspend fun getUserAddresses(): List<CameraLocation>

    /**
     * Takes no userId, although UserRemote.updateProfile needs one for the users/{userId} path, so
     * the implementation has to supply it itself.
     */
    suspend fun updateProfile(request: UpdateProfileRequest): Result<AccountDetails>

    suspend fun addVoucher(voucher: String): Result<AddVoucherResponse>

    suspend fun authorizeTransaction(
        request: AuthorizeTransactionRequest,
        paymentIntent: PaymentIntent,
    ): Result<AuthorizeTransactionResponse>

    suspend fun confirmTransaction(request: ConfirmTransactionRequest, paymentIntent: PaymentIntent): Result<Unit>

    suspend fun sendGift(request: SendGiftRequest): Result<Unit>

    suspend fun redeemPartnerLoyaltyPoints(request: RedeemPartnerLoyaltyPointsRequest): Result<RedeemPartnerLoyaltyPointsResponse>

    suspend fun addDonation(request: AddDonationRequest): Result<Unit>

    suspend fun getLoyaltyPointsConfigs(): Result<LoyaltyPointsConfigs>

    suspend fun estimateLoyaltyPoints(pointsCount: Int): Result<EstimateLoyaltyPointsResponse>

    suspend fun redeemLoyaltyPoints(pointsCount: Int): Result<RedeemLoyaltyPointsResponse>

    suspend fun generateReferralLink(): Result<GenerateReferralLinkResponse>

    suspend fun registerFCMToken(fcmToken: String): Result<Unit>

    suspend fun unregisterFCMToken(): Result<Unit>

    suspend fun getTechnicianDetails(technicianId: String): Result<Technician>

    suspend fun addTechnicianToFavorites(request: AddToFavoritesRequest): Result<Unit>

    suspend fun getFavorites(): Result<FavoritesResponse>

    suspend fun switchNotificationsPreference(isEnabled: Boolean): Result<Unit>

    suspend fun reviewTechnician(request: ReviewTechnicianRequest): Result<Unit>

}
