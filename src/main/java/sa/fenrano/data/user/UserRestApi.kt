/*
 * Declares the Retrofit endpoints behind the user calls: each annotation gives the HTTP method and
 * a path resolved against the base URL, @Body values are serialized as the request body, and @Path
 * and @Query fill URL segments and query strings. Every method is a suspend function returning
 * retrofit2.Response, so a non-2xx status comes back as a value whose body() is null and must be
 * checked by the caller, while I/O failures are thrown. The base URL is not set here; it comes
 * from the Retrofit instance that creates this interface.
 */
package sa.fenrano.data.user

import kotlin.Unit

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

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

/**
 * Manage User scope.
 * 1. Sign up flows
 * 2. Login
 */
interface UserRestApi {

    @POST("users/customerSignup")
    suspend fun signUp(
        @Body
        signupRequest: SignupRequest,
    ): Response<Unit>

    /**
     * Posts the login request to users/oneTimePassword and yields no body; a LoginResponse arrives
     * only from users/login in verifyLoginPin.
     */
    @POST("users/oneTimePassword")
    suspend fun login(
        @Body
        loginRequest: LoginRequest,
    ): Response<Unit>

    @POST("users/login")
    suspend fun verifyLoginPin(
        @Body verifyLoginPinRequest: VerifyLoginPinRequest,
    ): Response<LoginResponse>

    /**
     * Sends paging as query strings: skip 20 and limit 10 produce GET offers?skip=20&limit=10.
     */
    @GET("offers")
    suspend fun getOffers(
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
    ): Response<OfferListResponse>

    /**
     * Issues a GET with the promo code as a URL-encoded path segment; latitude, longitude and
     * field are Strings sent as query values, so the caller decides their number format.
     */
    @GET("promoCodes/getByPromoCode/{promoCode}")
    suspend fun addPromoCode(
        @Path("promoCode") promoCode: String,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Query("field") field: String,
    ): Response<PromoCode>

    @POST("requests")
    suspend fun createRequest(
        @Body request: CreateRequestBody,
    ): Response<CreateRequestResponse>

    @GET("users/account")
    suspend fun getAccountDetails(): Response<AccountDetails>

    /**
     * The body comes first in the parameter list, but Retrofit matches parameters by annotation,
     * so their order does not matter; userId becomes the segment after users/.
     */
    @PATCH("users/{userId}")
    suspend fun updateProfile(
        @Body request: UpdateProfileRequest,
        @Path("userId") userId: String
    ): Response<AccountDetails>

    @POST("vouchers/redeem")
    suspend fun addVoucher(
        @Body request: AddVoucherRequest,
    ): Response<AddVoucherResponse>

    @POST("transactions/client/mobile/payment/authorize")
    suspend fun authorizeTransaction(
        @Body request: AuthorizeTransactionRequest,
    ): Response<AuthorizeTransactionResponse>

    /**
     * The leading slash makes Retrofit resolve this path against the host root rather than append
     * it to the base URL's path, unlike the mobile authorize endpoint above; both use the same
     * request and response types.
     */
    @POST("/transactions/client/topup/payment/authorize")
    suspend fun authorizeTopUpTransaction(
        @Body request: AuthorizeTransactionRequest,
    ): Response<AuthorizeTransactionResponse>

    @POST("transactions/client/mobile/payment/confirm")
    suspend fun confirmTransaction(
        @Body request: ConfirmTransactionRequest,
    ): Response<Unit>

    /**
     * Same leading-slash resolution as authorizeTopUpTransaction, and the same
     * ConfirmTransactionRequest body as the mobile confirm call.
     */
    @POST("/transactions/client/topup/payment/confirm")
    suspend fun confirmTopUpTransaction(
        @Body request: ConfirmTransactionRequest,
    ): Response<Unit>

    @POST("transactions/client/send-credits-as-a-gift")
    suspend fun sendGift(
        @Body request: SendGiftRequest,
    ): Response<Unit>

    @POST("users/redeem-partner-loyalty-point")
    suspend fun redeemPartnerLoyaltyPoints(
        @Body request: RedeemPartnerLoyaltyPointsRequest,
    ): Response<RedeemPartnerLoyaltyPointsResponse>

    @PATCH("requests/donate")
    suspend fun addDonation(
        @Body request: AddDonationRequest,
    ): Response<Unit>

    @GET("users/loyalty-points")
    suspend fun getLoyaltyPointsConfigs(): Response<LoyaltyPointsConfigs>

    /**
     * The Kotlin name pointsCount is sent as the query key pointsWantToRedeem, so renaming the
     * parameter does not change the request.
     */
    @GET("users/estimate-credits-loyalty-points")
    suspend fun estimateLoyaltyPoints(
        @Query("pointsWantToRedeem") pointsCount: Int,
    ): Response<EstimateLoyaltyPointsResponse>

    @POST("users/redeem-loyalty-points")
    suspend fun redeemLoyaltyPoints(
        @Body request: RedeemLoyaltyPointsRequest,
    ): Response<RedeemLoyaltyPointsResponse>

    @GET("users/dynamic-link")
    suspend fun generateReferralLink(): Response<GenerateReferralLinkResponse>

    @POST("pushNotification/register")
    suspend fun registerFCMToken(@Body request: RegisterFCMTokenRequest): Response<Unit>

    /**
     * Takes no body or parameters, unlike registerFCMToken, so nothing in this call names the
     * token.
     */
    @PATCH("pushNotification/unsubscribe")
    suspend fun unregisterFCMToken(): Response<Unit>

    /**
     * technicianId is sent as the workerId query value.
     */
    @GET("users/worker")
    suspend fun getTechnicianDetails(
        @Query("workerId") technicianId: String,
    ): Response<Technician>

    /**
     * Shares the users/favorite path with getFavorites; only the HTTP method, PATCH here and GET
     * there, selects the operation.
     */
    @PATCH("users/favorite")
    suspend fun addTechnicianToFavorites(
        @Body request: AddToFavoritesRequest,
    ): Response<Unit>

    @GET("users/favorite")
    suspend fun getFavorites(): Response<FavoritesResponse>

    @PATCH("users/switchGeneralNotify")
    suspend fun switchNotificationsPreference(
        @Body request: NotificationsPreferenceRequest,
    ): Response<Unit>

    @PATCH("users/reviewWorker")
    suspend fun reviewTechnician(
        @Body request: ReviewTechnicianRequest,
    ): Response<Unit>
}
