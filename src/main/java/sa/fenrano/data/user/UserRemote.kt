/*
 * Declares the suspend network calls for the user account, each giving back a Result typed by the
 * decoded reply, or Unit where the call returns no body. Its methods carry the same names and
 * parameters as UserRestApi, except that the REST interface has separate mobile and top-up
 * endpoints to authorize and confirm a transaction, while here each is one call that also takes a
 * PaymentIntent. Where UserRepository takes plain values for several calls (a username, a voucher
 * string, a points count), these take ready request objects, so building them is the caller's job.
 */
package sa.fenrano.data.user

import kotlin.Unit

import sa.fenrano.data.entities.AccountDetails
import sa.fenrano.data.entities.AddDonationRequest
import sa.fenrano.data.entities.AddToFavoritesRequest
import sa.fenrano.data.entities.AddVoucherRequest
import sa.fenrano.data.entities.AddVoucherResponse
import sa.fenrano.data.entities.AuthorizeTransactionRequest
import sa.fenrano.data.entities.AuthorizeTransactionResponse
import sa.fenrano.data.entities.ConfirmTransactionRequest
import sa.fenrano.data.entities.CreateRequestBody
import sa.fenrano.data.entities.CreateRequestResponse
import sa.fenrano.data.entities.EstimateLoyaltyPointsResponse
import sa.fenrano.data.entities.FavoritesResponse
import sa.fenrano.data.entities.GenerateReferralLinkResponse
import sa.fenrano.data.entities.LoginRequest
import sa.fenrano.data.entities.LoginResponse
import sa.fenrano.data.entities.LoyaltyPointsConfigs
import sa.fenrano.data.entities.NotificationsPreferenceRequest
import sa.fenrano.data.entities.OfferListResponse
import sa.fenrano.data.entities.PromoCode
import sa.fenrano.data.entities.RedeemLoyaltyPointsRequest
import sa.fenrano.data.entities.RedeemLoyaltyPointsResponse
import sa.fenrano.data.entities.RedeemPartnerLoyaltyPointsRequest
import sa.fenrano.data.entities.RedeemPartnerLoyaltyPointsResponse
import sa.fenrano.data.entities.RegisterFCMTokenRequest
import sa.fenrano.data.entities.ReviewTechnicianRequest
import sa.fenrano.data.entities.SendGiftRequest
import sa.fenrano.data.entities.SignupRequest
import sa.fenrano.data.entities.Technician
import sa.fenrano.data.entities.UpdateProfileRequest
import sa.fenrano.data.entities.VerifyLoginPinRequest
import sa.fenrano.network.Result
import sa.fenrano.utils.PaymentIntent

interface UserRemote {

    suspend fun signUp(signupRequest: SignupRequest): Result<Unit>

    /**
     * Yields no data; its REST counterpart posts to users/oneTimePassword, and a LoginResponse is
     * returned only by verifyLoginPin.
     */
    suspend fun login(loginRequest: LoginRequest): Result<Unit>

    suspend fun verifyLoginPin(verifyLoginPinRequest: VerifyLoginPinRequest): Result<LoginResponse>

    suspend fun getOffers(skip: Int, limit: Int): Result<OfferListResponse>

    suspend fun addPromoCode(
        promoCode: String,
        latitude: String,
        longitude: String,
        field: String,
    ): Result<PromoCode>

    suspend fun createRequest(request: CreateRequestBody): Result<CreateRequestResponse>

    suspend fun getAccountDetails(): Result<AccountDetails>

    /**
     * userId fills the users/{userId} segment of the REST PATCH while request is sent as the body,
     * and the reply is decoded as AccountDetails.
     */
    suspend fun updateProfile(
        request: UpdateProfileRequest,
        userId: String,
    ): Result<AccountDetails>

    suspend fun addVoucher(request: AddVoucherRequest): Result<AddVoucherResponse>

    /**
     * request becomes the body; paymentIntent has no matching REST parameter, and it is the only
     * argument here that can tell the mobile and top-up authorize endpoints apart, since both take
     * the same AuthorizeTransactionRequest type.
     */
    suspend fun authorizeTransaction(
        request: AuthorizeTransactionRequest,
        paymentIntent: PaymentIntent,
    ): Result<AuthorizeTransactionResponse>

    /**
     * Same split as authorizeTransaction: ConfirmTransactionRequest is the body type for both the
     * mobile and the top-up confirm endpoints, and paymentIntent travels beside it.
     */
    suspend fun confirmTransaction(request: ConfirmTransactionRequest,
                                   paymentIntent: PaymentIntent): Result<Unit>

    suspend fun sendGift(request: SendGiftRequest): Result<Unit>

    suspend fun redeemPartnerLoyaltyPoints(request: RedeemPartnerLoyaltyPointsRequest): Result<RedeemPartnerLoyaltyPointsResponse>

    suspend fun addDonation(request: AddDonationRequest): Result<Unit>

    suspend fun getLoyaltyPointsConfigs(): Result<LoyaltyPointsConfigs>

    suspend fun estimateLoyaltyPoints(pointsCount: Int): Result<EstimateLoyaltyPointsResponse>

    suspend fun redeemLoyaltyPoints(request: RedeemLoyaltyPointsRequest): Result<RedeemLoyaltyPointsResponse>

    suspend fun generateReferralLink(): Result<GenerateReferralLinkResponse>

    suspend fun registerFCMToken(request: RegisterFCMTokenRequest): Result<Unit>

    suspend fun unregisterFCMToken(): Result<Unit>

    suspend fun getTechnicianDetails(technicianId: String): Result<Technician>

    suspend fun addTechnicianToFavorites(request: AddToFavoritesRequest): Result<Unit>

    suspend fun getFavorites(): Result<FavoritesResponse>

    suspend fun switchNotificationsPreference(request: NotificationsPreferenceRequest): Result<Unit>

    suspend fun reviewTechnician(request: ReviewTechnicianRequest): Result<Unit>

}
