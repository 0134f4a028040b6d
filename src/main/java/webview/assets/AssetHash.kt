package webview.assets

/** Hash of a web view asset, reported by name. */
class AssetHash(val name: String, val hash: String?)
