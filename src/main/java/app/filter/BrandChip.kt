package app.filter

/**
 * A mutable chip entry with a type, title and id; [selected] is left out of equality.
 */
class BrandChip(var type: Int, var title: String, var id: Int) {
    var selected: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrandChip) return false
        return ((type == other.type) && title == other.title) && id == other.id
    }

    /**
     * Uses the same three fields as equals, so toggling selected keeps the hash. Changing type,
     * title or id while the chip sits in a hashed collection breaks lookups.
     */
    override fun hashCode(): Int {
        var result = this.type
        result = 31 * result + title.hashCode()
        result = 31 * result + id
        return result
    }

    override fun toString(): String {
        return "BrandChip(type=$type, title=$title, id=$id)"
    }
}
