package article.model

// The domain article carries a 2 that sets it apart from the API's Article
// (com.evtetec.api.unison.raw); the code names it both ways.
typealias Article = Article2
