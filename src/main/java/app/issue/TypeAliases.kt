package app.issue

// The issue domain classes carry a 2 that sets them apart from the API's classes of the same name
// (com.evtetec.api.unison.raw.issue); the code names them both ways.
typealias Panel = Panel2
typealias PanelAction = PanelAction2
typealias PrintIssue = PrintIssue2
typealias Rectangle = Rectangle2
typealias Size = Size2
typealias Transition = Transition2
