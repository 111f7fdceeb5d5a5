# The driver server for the start's home jobs: answers each GET or POST with the file at its path
# under the directory given (accept/ or intercept/). python3 server.py PORT DIR
import http.server, sys, functools

class Answers(http.server.SimpleHTTPRequestHandler):
    def do_POST(self):
        self.rfile.read(int(self.headers.get('Content-Length') or 0))
        self.do_GET()

    def guess_type(self, path):
        return 'application/json'

http.server.ThreadingHTTPServer(('127.0.0.1', int(sys.argv[1])),
    functools.partial(Answers, directory=sys.argv[2])).serve_forever()
