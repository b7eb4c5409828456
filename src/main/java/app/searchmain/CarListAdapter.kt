/*
 * Binds car search results to cards in a RecyclerView. The visible rows come from positions, whose
 * entries index into cars, and rows at positions 0, 5, 10 and so on may also show an entry of ads.
 * Binding fills the card text from the car model and loads the ad logo from the stored region
 * domain. It also attaches click listeners that report back through carInterface. The lists and
 * filterData are public fields filled from outside, so callers must keep positions inside the
 * range of cars and notify the adapter after changing them.
 */
package app.searchmain

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CarCardBaseBinding
import app.clicks.ResetClickListener
import app.rental.AppPrefs
import app.rental.KeyTranslator
import app.rental.loadSvg
import com.teldetix.rentalcars.R
import com.teldetix.rentalcars.dataprovider.AdsData
import com.teldetix.rentalcars.dataprovider.CarModel
import com.teldetix.rentalcars.dataprovider.FilterModel
import com.teldetix.rentalcars.dataprovider.RegionModel
import app.json.JsonParser
import app.logging.AppLogger
import java.util.Locale

class CarListAdapter(
    val carInterface: CarInterface,
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds every car model, but rows reach it only through positions, so a car missing from
     * positions is never shown.
     */
    @JvmField val cars: ArrayList<CarModel> = ArrayList()
    /**
     * Maps each adapter position to an index in cars; its size is the item count, so this list,
     * not cars, decides how many rows exist and in what order.
     */
    @JvmField val positions: ArrayList<Int> = ArrayList()
    /**
     * Read at adapter position divided by five; a null entry leaves the card without ad data.
     */
    @JvmField val ads: ArrayList<AdsData?> = ArrayList()
    /**
     * Supplies the display names looked up for each car's policy ids; when it is null, each policy
     * adds an empty line.
     */
    @JvmField var filterData: FilterModel? = null
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return positions.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

         return CarViewHolder(
             CarCardBaseBinding.inflate(
                 LayoutInflater.from(
                     parent.context
                 ), parent, false
             )
         )

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val carHolder = holder as CarViewHolder
        val mBinding = holder.binding
        // Turns the row into an index in cars; an index outside cars makes the lookup below throw.
        val listPos = positions[position]
            AppLogger.log("arraypos = $positions")

        val carModel = cars[listPos]
        // every fifth row carries the ad with index position / 5
        val pos = position / 5
        val offset = position % 5
        val filterModel: FilterModel?
        filterModel = filterData
        var adsmodel: AdsData? = null
        // Only rows whose position is a multiple of five look up an ad. Example: position 10 gives
        // pos 2 and offset 0, so ads[2] is used; with only two ads the index fails, the exception
        // is caught before adsmodel is assigned, and the row shows no ad and reports no
        // impression.
        if (offset == 0 && ads.isNotEmpty()) {
            try {
                adsmodel = ads[pos]
                    carInterface.onAdShown(adsmodel)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
            mBinding.setCarModel(carModel)
            mBinding.setAdsData(adsmodel)
        AppLogger.log("localizedPrice " + (adsmodel?.cpcEstimate))
        // The logo URL loses its padding parameters and is appended to the region's
        // fullDomainName, read from the stored region_obj JSON; with no stored region no logo is
        // loaded, and load errors are only printed.
        if (adsmodel != null) {
            val adLogoUrl = adsmodel.logoUrl
            val logo =
                (adLogoUrl ?: "").replace("&padX=5&padY=5", "")
            val regionJson = AppPrefs.sharedPref.getString("region_obj", "") ?: ""
            val regionModel = if (regionJson == "") null else JsonParser.fromJson(
                regionJson, RegionModel::class.java
            )
            if (regionModel != null) {
                try {
                    val adslogo = (regionModel.fullDomainName ?: "") + logo
                        AppLogger.log("adslogo $adslogo")
                    mBinding.ivLogo.loadSvg(context, adslogo, ShimmerToggle(carHolder)::invoke)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Clicks on the ad area send the ad to carInterface with 0, while clicks on the card
            // body below send the car with 1.
            mBinding.adLayout.setOnClickListener(
                CarClickListener(
                    this.carInterface,
                    adsmodel,
                    0
                )
            )
        }
        // The location type is lowercased, translated, given an uppercase first letter and has
        // underscores replaced by spaces, so a translation of in_terminal shows as In terminal.
        val pickupType = carModel.agency?.pickupLocation?.locType ?: ""
        val locType = pickupType.lowercase()
        val locLabel = KeyTranslator.translate(locType)
        val pickuptype = if (locLabel.isNotEmpty()) locLabel[0].toString().uppercase(Locale.ROOT) + locLabel.substring(1) else locLabel


        val pickup = pickuptype.replace("_", " ")

        val airportCode = carModel.agency?.pickupLocation?.airportCode ?: ""
        // An airport code, when present, follows the label after a dot separator.
        if (airportCode == "") {
                mBinding.tvPickup.text = pickup
        } else {
                mBinding.tvPickup.text = "$pickup . $airportCode"
        }


        val carClass = KeyTranslator.translate("Or similar") + " " + carModel.car?.carclass
            mBinding.tvCarClass.text = carClass

        AppLogger.log("policies = " + carModel.filter?.policies)
        AppLogger.log("policies = " + filterModel?.policies)



        // Each policy id of the car adds a new line to the pickup text with its valueDisplay from
        // filterData; an id not found there adds an empty line, since the lookup falls back to an
        // empty string.
        if (carModel.filter != null && carModel.filter?.policies != null) {

            for (policyid in carModel.filter?.policies!!) {
                var policyDisplay = filterModel?.policies?.firstOrNull { it.value == policyid }?.valueDisplay ?: ""
                mBinding.tvPickup.text = mBinding.tvPickup.text.toString() + "\n" +policyDisplay;

            }
        }

        // Any count other than the string 1 shows the from resource, then the count, then the
        // sites resource; exactly one provider shows that provider's name instead.
        if (carModel.numProviders != "1") {
            mBinding.tvProviders.text =   mBinding.tvProviders.context.getString(R.string.from) + carModel.numProviders + mBinding.tvProviders.context.getString(R.string.sites)
        } else {
            mBinding.tvProviders.text = carModel.cheapestProviderName
        }
        mBinding.btnReset.setOnClickListener(ResetClickListener(this.carInterface, 3))
        mBinding.placeholder.setOnClickListener(PlaceholderClickListener(0))
        mBinding.carLayout.setOnClickListener(CarClickListener(carInterface, carModel, 1))

        // The first feature containing the translated word doors sets the door count by removing
        // that word and all spaces, and it shows both door views; each feature checked before it
        // hides them. With null or empty features the views keep whatever visibility they already
        // had.
        if (carModel.car?.features != null) {
            for (feature in carModel.car?.features!!) {
                if (feature.contains(KeyTranslator.translate("doors"))) {
                    mBinding.tvDoors.text =
                        feature.lowercase(Locale.ROOT)
                            .replace(KeyTranslator.translate("doors"), "")
                            .replace(" ", "")
                    mBinding.tvDoors.visibility = View.VISIBLE
                    mBinding.ivDoors.visibility = View.VISIBLE
                    break
                } else {
                    mBinding.tvDoors.visibility = View.GONE
                    mBinding.ivDoors.visibility = View.GONE
                }
            }
        }
    }
    /**
     * Holds the generated binding so that onBindViewHolder can reach the card's views after
     * casting the holder.
     */
    class CarViewHolder(  @JvmField val binding: CarCardBaseBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType = 0
        }
    }
}
