package app.media

// The service graph names the audio model Audio2, apart from the API's Audio
// (com.evtetec.api.unison.raw.Audio).
typealias Audio2 = Audio
