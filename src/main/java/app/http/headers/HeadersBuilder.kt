/*
 * Collects headers in a flat list where a name is followed by its trimmed value, and build hands
 * that list as an array to y5.j_2.
 */
package app.http.headers

class HeadersBuilder(val MD: Int) {
  val data: ArrayList<String> = when (MD) {
    1, 2 -> ArrayList(20)
    else -> ArrayList()
  }

  public fun addHeader(name: String, value: String) {
    data.add(name)
    data.add(value.trim())
  }

  public fun addPair(value: Any, suffix: String) {
    val pair = suffix + "=" + value
    data.add(pair)
  }

  public fun build(): y5.j_2 {
    return y5.j_2(data.toTypedArray())
  }

  public fun removeHeader(name: String) {
    var i = 0
    while (i < data.size) {
      if (name.equals(data[i], ignoreCase = true)) {
        data.removeAt(i)
        data.removeAt(i)
        // Stepping back two cancels the step below, so the same index is checked again, now
        // holding the next name.
        i -= 2
      }
      i += 2
    }
  }

  override fun toString(): String {
    return when (MD) {
      0 -> data.toString()
      else -> super.toString()
    }
  }
}
