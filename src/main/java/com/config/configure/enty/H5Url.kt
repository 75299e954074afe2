/*
 * Holds global, mutable H5 page URLs with built-in defaults, which Deploy.deploy overwrites only
 * with non-blank configured values. H5urlRE repeats the six page fields with empty defaults.
 */
package com.config.configure.enty

object H5Url {

    var type: Int = 0

    var aBonus: String = "https://testpage.games.example/abonus/index.html"
    var reward: String = "https://sdk-page.games.example/test/sdkUITest/2.0/index.html"

    var withDrawal: String = "https://person-page.example/person/index.html#/mypersonal"

    var personal: String = "https://person-page.example/person/index.html#/mypersonal"

    var singin: String = "https://person-page.example/person/index.html#/mypersonal"

    var invitation: String = "https://testpage.games.example/sdkUI/index.html"

    /**
     * Deploy.deploy also copies this value into Configure.gameUrl.
     */
    var gameUrl: String = "https://sdk-page.games.example/test/sfhm/1.0/index.html"




    var h5UrlShow: String = "" //给前端展示

    /** config 用 h5url */
    class H5urlRE {
        var aBonus: String = ""
        var reward: String = ""
        var withDrawal: String = ""
        var personal: String = ""
        var singin: String = ""
        var invitation: String = ""
    }

}
