package app.media

// The service graph names the video model Video2, apart from the API's Video
// (com.evtetec.api.unison.raw.Video).
typealias Video2 = Video
