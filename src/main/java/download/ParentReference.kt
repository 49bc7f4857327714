package download

class ParentReference (
   val contentType: String, val id: String, val publicationDate: String?, val subtitle: String?,

   val thumbnail: String?, val title: String) {

   // Parents match on the exact id and on the content type regardless of case
   override fun equals(other: Any?): Boolean {
      return ((other as? ParentReference)?.let { id.equals(it.id, false) && contentType.equals(it.contentType, true)
      }) ?: false
   }

   /**
    * The content type is lowercased so references that differ only in its case hash alike,
    * matching equals.
    */
   override fun hashCode(): Int {
      return id.hashCode() + contentType.lowercase().hashCode()
   }

   override fun toString(): String {
      return "Parent(contentType=$contentType, id=$id, publicationDate=$publicationDate, " +
              "subtitle=$subtitle, thumbnail=$thumbnail, title=$title)"
   }

}
