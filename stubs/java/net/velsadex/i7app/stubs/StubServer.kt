// Stand-in for the company's i7app server, for the tests and the README's start command.
// Speaks the wire format of the app's @Serializable classes: POST <base>login, GetEntorno, PutDocumento with a
// {"solicitud": {...}} body, answered {"respuesta": {"codigo", "datos", "informacion"}} (codigo 0 = success).
// Users, companies, works and document types come from stub-server-data.json (test class path).
package net.velsadex.i7app.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class StubServer(port: Int = 0) : AutoCloseable {
    private class Refused(val code: Int, override val message: String, val data: JsonElement) : Exception()

    private val store = Json.parseToJsonElement(
        StubServer::class.java.getResource("/stub-server-data.json")!!.readText()
    ).jsonObject
    private fun table(name: String) = store.getValue(name).jsonArray.map { it.jsonObject }
    private val users = table("usuarios")
    private val companies = table("empresas")
    private val works = table("obras")
    private val docTypes = table("tipo_documento")

    /** token -> email of the user it was issued to */
    private val tokens = ConcurrentHashMap<String, String>()

    /** Tokens issued by login (for tests). */
    val issuedTokens: Set<String> get() = tokens.keys

    /** Documents received by PutDocumento, by file name (for tests). */
    val files = ConcurrentHashMap<String, ByteArray>()

    /** Requests received per endpoint (for tests). */
    val calls = ConcurrentHashMap<String, AtomicInteger>()

    /** When true every endpoint refuses with codigo 503 (for tests). */
    @Volatile var refuseAll = false

    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val baseUrl get() = "http://127.0.0.1:${http.address.port}$BASE_PATH"

    fun start() = apply {
        http.createContext(BASE_PATH) { exchange -> try { answer(exchange) } finally { exchange.close() } }
        http.start()
    }

    override fun close() = http.stop(0)

    private fun answer(exchange: HttpExchange) {
        val endpoint = exchange.requestURI.path.removePrefix(BASE_PATH)
        calls.getOrPut(endpoint) { AtomicInteger() }.incrementAndGet()
        val handler: ((JsonObject) -> Pair<String, JsonElement>)? = when (endpoint) {
            "login" -> ::login
            "GetEntorno" -> ::environment
            "PutDocumento" -> ::putDocument
            else -> null
        }
        val status = if (handler == null) 404 else if (exchange.requestMethod != "POST") 405 else 200
        val reply = try {
            if (handler == null || status != 200) throw Refused(status, "Servicio desconocido: ${exchange.requestMethod} $endpoint", JsonObject(emptyMap()))
            val body = runCatching { Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()) }
            val request = (body.getOrNull() as? JsonObject)?.get("solicitud") as? JsonObject
                ?: throw Refused(400, "Solicitud mal formada", JsonObject(emptyMap()))
            if (refuseAll) throw Refused(503, "Servicio no disponible", emptyData(endpoint, request))
            handler(request).let { (info, data) -> respuesta(0, info, data) }
        } catch (e: Refused) {
            respuesta(e.code, e.message, e.data)
        }
        val bytes = reply.toString().encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun respuesta(code: Int, info: String, data: JsonElement) = buildJsonObject {
        putJsonObject("respuesta") {
            put("codigo", code)
            put("datos", data)
            put("informacion", info)
        }
    }

    /**
     * Response<T>.datos is required and non-null in the app, so a refusal carries the endpoint's datos shape with
     * empty values (otherwise the app cannot decode the reply and reports a server error instead of the message).
     */
    private fun emptyData(endpoint: String, request: JsonObject): JsonElement = when (endpoint) {
        "login" -> loginData("", emptyMap(), emptyMap())
        "GetEntorno" -> buildJsonObject { putJsonArray("obras") {}; putJsonArray("tipo_documento") {} }
        else -> buildJsonObject { put("uuid", request.text("uuid")) }
    }

    private fun JsonObject.text(key: String) = (get(key) as? kotlinx.serialization.json.JsonPrimitive)?.content ?: ""

    private fun loginData(token: String, user: Map<String, JsonElement>, company: Map<String, JsonElement>) =
        buildJsonObject {
            put("token", token)
            putJsonObject("usuario") {
                for (key in listOf("avatar", "codigo_pais", "email", "idioma", "nombre")) put(key, JsonObject(user).text(key))
            }
            putJsonObject("empresa") {
                put("empresa_uuid", JsonObject(company).text("empresa_uuid"))
                put("empresa_alias", JsonObject(company).text("empresa_alias"))
            }
        }

    /** The app sends LoginRequest.cypherPass(password): the password's characters joined by '_', reversed, URL-safe Base64. */
    private fun cypherPass(pass: String) =
        Base64.getUrlEncoder().encodeToString(pass.toList().joinToString("_").reversed().encodeToByteArray())

    private fun login(request: JsonObject): Pair<String, JsonElement> {
        val email = request.text("usuario")
        val sent = request.text("contrasena").filterNot { it.isWhitespace() } // Android's Base64 wraps lines
        val user = users.firstOrNull { it.text("email").equals(email, ignoreCase = true) }
        if (user == null || sent != cypherPass(user.text("contrasena")))
            throw Refused(1, "Usuario o contraseña incorrectos", emptyData("login", request))
        val token = ByteArray(24).also { SecureRandom().nextBytes(it) }
            .let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }
        tokens[token] = user.text("email")
        return "Bienvenido, ${user.text("nombre")}" to loginData(token, user, company(user.text("empresa_uuid")))
    }

    /** The user the request's token was issued to, if that user belongs to the company asked. */
    private fun authorize(request: JsonObject, endpoint: String): JsonObject {
        val email = tokens[request.text("token")]
            ?: throw Refused(401, "Sesión no válida", emptyData(endpoint, request))
        val user = users.first { it.text("email") == email }
        if (user.text("empresa_uuid") != request.text("empresa_uuid"))
            throw Refused(403, "Sin acceso a la empresa", emptyData(endpoint, request))
        return company(request.text("empresa_uuid"))
    }

    private fun company(uuid: String) = companies.first { it.text("empresa_uuid") == uuid }

    private fun workData(work: JsonObject, company: JsonObject) = buildJsonObject {
        for (key in listOf("obra_uuid", "obra_codigo", "obra_resumen", "empresa_uuid")) put(key, work.text(key))
        put("empresa_codigo", company.text("empresa_codigo"))
        put("empresa_alias", company.text("empresa_alias"))
    }

    private fun environment(request: JsonObject): Pair<String, JsonElement> {
        val company = authorize(request, "GetEntorno")
        return "" to buildJsonObject {
            putJsonArray("obras") {
                works.filter { it.text("empresa_uuid") == company.text("empresa_uuid") }.forEach { add(workData(it, company)) }
            }
            putJsonArray("tipo_documento") { docTypes.forEach { add(it) } }
        }
    }

    private fun putDocument(request: JsonObject): Pair<String, JsonElement> {
        val company = authorize(request, "PutDocumento")
        val refuse = { msg: String -> Refused(422, msg, emptyData("PutDocumento", request)) }
        if (works.none { it.text("obra_uuid") == request.text("obra_uuid") && it.text("empresa_uuid") == company.text("empresa_uuid") })
            throw refuse("Obra desconocida")
        if (docTypes.none { it.text("codigo") == request.text("tipo_archivo_codigo") }) throw refuse("Tipo de documento desconocido")
        val name = request.text("nombre_fichero").ifBlank { throw refuse("Falta el nombre del fichero") }
        val bytes = try {
            Base64.getUrlDecoder().decode(request.text("contenido_base_64_url"))
        } catch (e: IllegalArgumentException) {
            throw refuse("Contenido no válido")
        }
        files[name] = bytes
        return "Documento $name recibido" to buildJsonObject { put("uuid", request.text("uuid")) }
    }

    companion object {
        const val BASE_PATH = "/api/"

        /** Start command: `StubServer [port]` serves until the process is stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = StubServer(args.firstOrNull()?.toInt() ?: 8080).start()
            println("i7app stand-in server at ${server.baseUrl}")
        }
    }
}
