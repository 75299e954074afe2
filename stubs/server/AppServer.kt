// Stands in for the app's own server, which can't be had: a small HTTP/JSON server on this machine
// (JDK HttpServer, Gson) with in-memory state, answering every call of AllRequest under both server
// addresses (/formal/ and /test/) and serving the update file and the share poster's background.
package server

import com.evrenix.sdkdemo.enty.EntyBase
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TreeMap
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO

object AppServer {

    class User(val uid: Int, val imei: String) {
        val firstlogin = System.currentTimeMillis() / 1000
        var token = ""
        var reftoken = ""
        var bindphone = 0
        var bindwx = 0
        var phone = ""
        var realname = ""
        var coin = 0
        var signedOn = ""
        var days = 0
        val coins = ArrayList<Map<String, Any>>()
        val withdrawals = ArrayList<Map<String, Any>>()
    }

    const val COIN_PER_YUAN = 1000
    const val GOLD = 100
    val MONEY = listOf(1, 5, 10, 20)
    private val OPEN = setOf("config", "login", "wxtoken", "sendmsg", "appupdate", "addfeedback")
    private val USER = setOf(
        "reftoken", "phone", "phonesy", "addgold", "getgoldkey", "mycoin", "wallet", "coinlist",
        "tixianlst", "tixian", "membersing", "memberdot", "shareinvita", "opengame", "authid"
    )
    private val SLOTS = listOf("splash", "excitation", "fullScreen", "news", "interstitial", "banner")
    private val UPDATE = ByteArray(64 * 1024) { (it % 251).toByte() }
    private const val SHARE_BG = "/online/defaultAvatar/shareImg/shareImg.png"

    /** the share poster's background: one solid colour, portrait, larger than the 200-px QR code */
    private val shareBg: ByteArray by lazy {
        val img = BufferedImage(540, 960, BufferedImage.TYPE_INT_RGB)
        img.createGraphics().run { color = Color(0xE0, 0x5A, 0x3C); fillRect(0, 0, img.width, img.height); dispose() }
        ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    val users = LinkedHashMap<Int, User>()
    val goldKeys = HashMap<String, Int>()
    val smsCodes = HashMap<String, String>()

    /** memberdot, opengame, addfeedback and authid bodies as received */
    val reports = CopyOnWriteArrayList<Pair<String, JsonObject>>()

    /** every call served: path and answer code (404 for an unknown path) */
    val log = CopyOnWriteArrayList<Pair<String, Int>>()

    private var http: HttpServer? = null
    private var base = ""

    /** Starts once; returns "http://localhost:<port>" (port 0 picks a free one). */
    @Synchronized
    fun start(port: Int): String {
        if (http != null) return base
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/") { handle(it) }
        s.start()
        http = s
        base = "http://localhost:${s.address.port}"
        return base
    }

    @Synchronized
    fun stop() {
        http?.stop(0)
        http = null
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        val parts = path.trim('/').split('/')
        val call = parts.getOrElse(1) { "" }
        val known = parts.size == 2 && (parts[0] == "formal" || parts[0] == "test")
        val code: Int
        if (path == SHARE_BG) {
            code = 0
            send(ex, 200, shareBg, "image/png")
        } else if (known && call == "update.apk") {
            code = 0
            send(ex, 200, UPDATE, "application/vnd.android.package-archive")
        } else if (known && (call in OPEN || call in USER)) {
            val body = runCatching { JsonParser.parseString(ex.requestBody.reader().readText()).asJsonObject }
                .getOrElse { JsonObject() }
            val answer = synchronized(this) { answer(call, body, "$base/${parts[0]}/") }
            code = answer["code"] as Int
            send(ex, 200, Gson().toJson(answer).toByteArray(), "application/json; charset=utf-8")
        } else {
            code = 404
            send(ex, 404, ByteArray(0), "text/plain")
        }
        log.add(path to code)
        println("AppServer: $path -> $code")
    }

    private fun send(ex: HttpExchange, status: Int, bytes: ByteArray, type: String) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun answer(call: String, b: JsonObject, root: String): MutableMap<String, Any?> {
        if (!signOk(b)) return res(1001, "签名错误")
        if (call in OPEN) return open(call, b, root)
        val u = users[b.str("uid").toIntOrNull() ?: 0]
        val ok = if (call == "reftoken") u?.reftoken == b.str("reftoken") else u?.token == b.str("token")
        if (u == null || !ok) return res(1002, "登录已失效")
        return userCall(call, b, u)
    }

    private fun open(call: String, b: JsonObject, root: String): MutableMap<String, Any?> = when (call) {
        "config" -> res(0, OK, config()).also { it["datasign"] = mapOf("level" to 1) }
        "login" -> {
            val imei = b.getAsJsonObject("logindata")?.str("imei").orEmpty().ifEmpty { b.str("imei") }
            val old = users.values.find { imei.isNotEmpty() && it.imei == imei }
            val u = old ?: User(10001 + users.size, imei).also { users[it.uid] = it }
            u.token = uuid()
            u.reftoken = uuid()
            res(0, OK, user(u, if (old == null) 1 else 0))
        }
        "wxtoken" -> {
            val id = md5(b.str("code")).take(16)
            if (b.str("code").isEmpty()) res(1, "微信授权失败")
            else res(0, OK, mapOf("openid" to "o$id", "nickname" to "微信用户${id.take(4)}",
                "headimgurl" to "$base/h5/avatar.png", "unionid" to "u$id"))
        }
        "sendmsg" -> {
            val phone = b.str("phone")
            if (!phone.matches(Regex("1\\d{10}"))) res(1, "手机号错误")
            else res(0, "验证码已发送").also { smsCodes[phone] = (100000..999999).random().toString() }
        }
        "appupdate" -> res(0, OK, mapOf("versioncode" to 2, "versionname" to "2.0.1", "url" to "${root}update.apk"))
        else -> { // addfeedback
            if (b.str("content").isBlank()) res(1, "请填写反馈内容")
            else res(0, "感谢反馈").also { reports.add(call to b) }
        }
    }

    private fun userCall(call: String, b: JsonObject, u: User): MutableMap<String, Any?> = when (call) {
        "reftoken" -> {
            u.token = uuid()
            u.reftoken = uuid()
            res(0, OK, mapOf("token" to u.token, "reftoken" to u.reftoken))
        }
        "phone" -> {
            if (smsCodes[b.str("phone")] != b.str("code") || b.str("code").isEmpty()) res(1, "验证码错误")
            else {
                smsCodes.remove(b.str("phone"))
                u.phone = b.str("phone")
                u.bindphone = 1
                res(0, OK, user(u, 0))
            }
        }
        "phonesy" -> {
            if (b.str("phonetoken").isEmpty()) res(1, "一键登录失败")
            else res(0, OK, user(u.also { it.bindphone = 1 }, 0))
        }
        "getgoldkey" -> res(0, OK, mapOf("goldkey" to uuid().also { goldKeys[it] = u.uid }))
        "addgold" -> {
            if (goldKeys.remove(b.str("goldkey")) != u.uid) res(1, "金币密钥无效")
            else {
                earn(u, GOLD, "typ ${b.str("typ")}")
                res(0, OK, mapOf("gold" to GOLD, "coin" to u.coin))
            }
        }
        "membersing" -> {
            if (u.signedOn == today()) res(1, "今天已签到")
            else {
                u.signedOn = today()
                u.days++
                earn(u, GOLD, "签到")
                res(0, OK, mapOf("issignin" to 1, "days" to u.days, "gold" to GOLD))
            }
        }
        "mycoin" -> res(0, OK, mapOf("coin" to u.coin, "money" to u.coin.toDouble() / COIN_PER_YUAN))
        "wallet" -> res(0, OK, mapOf("money" to MONEY, "coin" to u.coin))
        "coinlist" -> res(0, OK, page(u.coins, b))
        "tixianlst" -> res(0, OK, page(u.withdrawals, b))
        "tixian" -> {
            val money = b.str("money").toIntOrNull() ?: 0
            val cost = money * COIN_PER_YUAN
            if (money !in MONEY) res(1, "提现金额错误")
            else if (u.coin < cost) res(2, "金币不足")
            else {
                u.coin -= cost
                u.withdrawals.add(0, mapOf("money" to money, "coin" to cost, "status" to 0, "time" to now()))
                res(0, "提现申请已提交", mapOf("coin" to u.coin))
            }
        }
        "shareinvita" -> {
            val code = "FK${u.uid}"
            res(0, OK, mapOf("invitcode" to code, "url" to "$base/h5/invitation/index.html",
                "title" to "邀请好友", "content" to "一起来玩，邀请码 $code", "img" to "$base/h5/share.png", "name" to "fktyt"))
        }
        "authid" -> {
            if (b.str("realname").isBlank() || !b.str("cardno").matches(Regex("\\d{17}[\\dXx]"))) res(1, "身份证号格式错误")
            else res(0, "认证成功").also { u.realname = b.str("realname"); reports.add(call to b) }
        }
        else -> res(0, OK).also { reports.add(call to b) } // memberdot, opengame
    }

    private fun config(): Map<String, Any> = mapOf(
        "pangolin" to "5100001", "adnet" to "1110001", "app_name" to "fktyt", "kuai_app_name" to "fktyt",
        "ttAppLog" to "tt-100001", "tracking" to "ry-100001", "tTurboAgent" to "ks-100001", "umid" to "um-100001",
        "appsFlyerDevKey" to "af-dev-key", "umengMessageSecret" to "um-secret", "shanyanSdkId" to "sy-100001",
        "gameUrl" to "$base/h5/game/index.html",
        "h5BaseUrl" to "$base/h5/", "teaAgent" to 1,
        "h5url" to listOf("aBonus", "reward", "withDrawal", "personal", "singin", "invitation")
            .associateWith { "$base/h5/$it/index.html" },
        "ad" to SLOTS.flatMap { slot ->
            listOf("pangolin" to 60, "adnet" to 40).map { (name, weight) ->
                mapOf("weight" to weight, "type_name" to slot, "adName" to name, "id" to "$name-$slot")
            }
        },
        "gameConfig" to mapOf("coinPerYuan" to COIN_PER_YUAN, "gold" to GOLD)
    )

    private fun user(u: User, isnew: Int) = mapOf(
        "uid" to u.uid, "token" to u.token, "reftoken" to u.reftoken, "isnew" to isnew,
        "firstlogin" to u.firstlogin, "bindphone" to u.bindphone, "bindwx" to u.bindwx,
        "signin" to mapOf("issignin" to if (u.signedOn == today()) 1 else 0, "days" to u.days, "alldays" to u.days),
        "adconfig" to mapOf("ad" to emptyList<Any>())
    )

    private fun earn(u: User, coin: Int, title: String) {
        u.coin += coin
        u.coins.add(0, mapOf("title" to title, "coin" to coin, "time" to now()))
    }

    private fun page(list: List<Any>, b: JsonObject) =
        list.drop(b.str("start").toIntOrNull() ?: 0).take(b.str("number").toIntOrNull() ?: 20)

    /** The client's sign: top-level primitives and signMap entries (sign aside), sorted, &key=SIGN_KEY, MD5. */
    private fun signOk(b: JsonObject): Boolean {
        val all = TreeMap<String, JsonElement>()
        b.entrySet().forEach { (k, v) -> if (k != "sign") all[k] = v }
        (b.get("signMap") as? JsonObject)?.entrySet()?.forEach { (k, v) -> all[k] = v }
        val text = all.filter { it.value.isJsonPrimitive }.map { "${it.key}=${it.value.asString}&" }.joinToString("")
        return md5(text + "key=" + EntyBase.SIGN_KEY) == b.str("sign")
    }

    private fun res(code: Int, msg: String, data: Any? = null): MutableMap<String, Any?> =
        mutableMapOf("code" to code, "msg" to msg, "data" to data)

    private fun JsonObject.str(key: String): String = get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: ""

    private fun md5(text: String) =
        String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest(text.toByteArray())))

    private fun uuid() = UUID.randomUUID().toString().replace("-", "")
    private fun now() = System.currentTimeMillis() / 1000
    private fun today(): String = SimpleDateFormat("yyyy-MM-dd").format(Date())
    private const val OK = "成功"
}
