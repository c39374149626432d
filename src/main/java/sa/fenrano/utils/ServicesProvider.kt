/*
 * Holds the string codes that identify services and builds the catalogue of service entries, each
 * pairing a label string resource, a code and an icon drawable. prepareServices creates new Field
 * objects on every call and returns them in a fixed order. Screens such as the services bottom
 * sheet use that order for display when no subset is requested. The codes are the keys other code
 * matches against, so a code passed elsewhere only resolves if its entry is added to the returned
 * list.
 */
package sa.fenrano.utils

import sa.fenrano.R
import sa.fenrano.data.entities.Field

object ServicesProvider {

    /**
     * Code values are plain strings compared by equality, so changing one changes which entry
     * matches any stored or passed-in code.
     */
    const val CODE_PAVED = "paved"
    const val CODE_RECONDITIONING = "reconditioning"
    const val CODE_CARPENTRY = "carpentry"
    const val CODE_PLUMBING = "plumbing"
    const val CODE_ELECTRICAL = "electrical"
    const val CODE_SATELLITE_TV = "satellite-tv"
    const val CODE_PAINTING = "painting"
    const val CODE_AIR_CONDITIONING = "air-conditioning"
    const val CODE_HOME_APPLIANCE = "home-appliances"
    const val CODE_CLEANING = "cleaning"
    const val CODE_FURNITURE_TRANSPORTATION = "furniture-transportation"
    const val CODE_CONSTRUCTION = "construction"
    const val CODE_WATER = "water-saving"
    const val CODE_FURNITURE = "furniture-upholstery"
    const val CODE_ELEVATORS = "elevadores"
    const val CODE_CAMERAS = "cameras"
    const val CODE_ALUMINUM = "aluminum"
    const val CODE_GYPSUM = "gypsum-board"
    const val CODE_PARQUET = "parquet"
    const val CODE_MOBILES = "mobiles"

    /**
     * Returns a new mutable list each time, so a caller may change it without affecting other
     * callers.
     */
    fun prepareServices(): ArrayList<Field> {
        val servicesList = arrayListOf<Field>()

        // Label and code are passed by position and the icon by name. The code is the value the
        // bottom sheet reports when this tile is tapped.
        val pavedService = Field(
            R.string.home_pavedLabel,
            CODE_PAVED,
            iconResId = R.drawable.icon_service_paved
        )
        val reconditioningService = Field(
            R.string.home_reconditioningLabel,
            CODE_RECONDITIONING,
            iconResId = R.drawable.icon_service_reconditioning
        )
        val carpentryService = Field(
            R.string.home_carpentryLabel,
            CODE_CARPENTRY,
            iconResId = R.drawable.icon_service_carpentry
        )
        val plumbingService = Field(
            R.string.home_plumbingLabel,
            CODE_PLUMBING,
            iconResId = R.drawable.icon_service_plumbing
        )
        val electricalService = Field(
            R.string.home_electricityLabel,
            CODE_ELECTRICAL,
            iconResId = R.drawable.icon_service_electrical
        )
        val satelliteTVService = Field(
            R.string.home_sataliteLabel,
            CODE_SATELLITE_TV,
            iconResId = R.drawable.icon_service_satellite
        )
        val paintingService = Field(
            R.string.home_paintingLabel,
            CODE_PAINTING,
            iconResId = R.drawable.icon_service_painting
        )
        val airConditioningService = Field(
            R.string.home_airConditionLabel,
            CODE_AIR_CONDITIONING,
            iconResId = R.drawable.icon_service_air_conditioning
        )
        val homeApplianceService = Field(
            R.string.home_homeApplianceLabel,
            CODE_HOME_APPLIANCE,
            iconResId = R.drawable.icon_service_home_appliances
        )
        val cleaningService = Field(
            R.string.home_cleaningLabel,
            CODE_CLEANING,
            iconResId = R.drawable.icon_service_cleaning
        )
        val furnitureService = Field(
            R.string.home_furnitureLabel,
            CODE_FURNITURE_TRANSPORTATION,
            iconResId = R.drawable.icon_service_furniture_transportation
        )
        val cameraFireFightingAlarmServices = Field(
            R.string.home_cameraLabel,
            CODE_CAMERAS,
            iconResId = R.drawable.icon_service_cameras
        )

        // The order of this list is the order the services appear in. Only entries added here can
        // be found by the code lookup in the bottom sheet.
        servicesList.addAll(
            listOf(
                electricalService,
                plumbingService,
                airConditioningService,
                carpentryService,
                satelliteTVService,
                homeApplianceService,
                cameraFireFightingAlarmServices,
                pavedService,
                paintingService,
                cleaningService,
                reconditioningService
            )
        )

        return servicesList
    }
}
