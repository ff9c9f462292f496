package app.webcache

import java.io.File
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlin.coroutines.Continuation

suspend fun TransactionHistoryViewModel.cacheAssetsCoroutine(coroutineScope: CoroutineScope, cacheAssets : List<String>, coroutineQueue : ConcurrentLinkedQueue<Deferred<Unit>>, cssFileLocation: File, jsFileLocation: File, baseAssetUrl : String, xLanmerioDeviceId : String){

    // Each asset is downloaded to a part of its own; the parts of a type are joined below.
    val parts = ArrayList<Pair<File, File>>()
    cacheAssets.forEach { iterate ->
        if(iterate.contains("/css") || iterate.endsWith("/js")){

            val lastIndex = iterate.lastIndexOf("/", iterate.lastIndex)
            // Takes the text after the last slash, e.g. "a/b/css" gives "css" and the URL
            // "<baseAssetUrl>/css".
            var fileName = if(lastIndex == -1) iterate else {iterate.substring(lastIndex + 1, iterate.length)}
            var assetUrl = "${baseAssetUrl}/${fileName}"

            // Anything whose name doesn't end in "css" is written to webview/js.
            val file = if (iterate.endsWith("css")) {
                File(context.cacheDir, "webview/css")
            } else {
                File(context.cacheDir, "webview/js")
            }

            if(!file.exists()){

                // Parent directories come first because createNewFile throws IOException when they
                // are missing. The empty file exists even if the download later fails.
                file.parentFile?.mkdirs()
                file.createNewFile()
            }

            // Each download starts as soon as it is queued, so fetches run concurrently.
            val part = File(file.path + "." + parts.size).also { parts.add(file to it) }
            coroutineQueue.add(
                coroutineScope.async {
                    saveAssetCoroutine(
                        assetUrl,
                        xLanmerioDeviceId,
                        fileLocation = part
                    )
                }
            )


        }


    }

    // Waits on every deferred in the queue, including ones added by earlier calls, since the queue
    // is never cleared. The first failure is rethrown.
    coroutineQueue.awaitAll()
    // Each file holds its type's downloaded parts in page order; a type with none keeps its file.
    parts.groupBy({ it.first }, { it.second }).forEach { (target, files) ->
        val done = files.filter { it.exists() }
        if (done.isNotEmpty()) target.writeText(done.joinToString("\n") { part -> part.readText(Charsets.UTF_8).also { part.delete() } })
    }

    // Rewrite each non-empty cached file with its own content
    if(cssFileLocation.exists()){
        var getCssFile = cssFileLocation.readText(Charsets.UTF_8)
        if(getCssFile.length > 0){
            cssFileLocation.writeText(cssFileLocation.readText(Charsets.UTF_8))
        }
    }
    if(jsFileLocation.exists()){
        var getCssFile = jsFileLocation.readText(Charsets.UTF_8)
        if(getCssFile.length > 0){
            jsFileLocation.writeText(jsFileLocation.readText(Charsets.UTF_8))
        }
    }
}

/**
 * The block that WebCacheLoader runs with runBlocking: [cacheAssetsCoroutine] in the scope it is
 * started in, with the arguments in the order WebCacheLoader gives them. The last parameter is
 * the continuation slot of that call form; it stays unused.
 */
class CacheAssetsCoroutine(
    private val links: List<String>,
    private val queue: ConcurrentLinkedQueue<Deferred<Unit>>,
    private val cssFile: File,
    private val jsFile: File,
    private val viewModel: TransactionHistoryViewModel,
    private val url: String,
    private val userAgent: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.cacheAssetsCoroutine(scope, links, queue, cssFile, jsFile, url, userAgent)
}
