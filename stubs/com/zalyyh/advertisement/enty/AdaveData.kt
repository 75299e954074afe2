// Stand-in for the maker's ad library (com.zalyyh.advertisement): what a load hands to ForeignCallback.show.
package com.zalyyh.advertisement.enty

import com.zalyyh.advertisement.base.OpenAd

class AdaveData(val type: Int, val ad_id_key: Any, val openAd: OpenAd)
